package app.androidtools.myfiles;

/** Told by the selection scans that they are still working. */
public interface ProgressCallback {
    /**
     * message is text to show while the scan goes on.
     */
    void onProgress(String message);
}
