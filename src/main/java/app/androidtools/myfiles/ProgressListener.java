package app.androidtools.myfiles;

/** Told of a transfer's progress: the overall percent and the current file's percent. */
public interface ProgressListener {
    void onProgress(Double percent, int filePercent);

    /**
     * Reports {@code transferred} bytes of a file of {@code fileSize}, of which {@code bytesBefore} of
     * {@code totalBytes} came before it; the overall percent keeps two decimals.
     */
    default void onTransferred(long transferred, long fileSize, long bytesBefore, long totalBytes) {
        // Example: bytesBefore 1000, transferred 234, totalBytes 3000 gives 1234 * 10000 / 3000 =
        // 4113.3, rounded to 4113, so 41.13. A job of 0 bytes counts as 100.
        double overall = totalBytes > 0 ? Math.round((bytesBefore + transferred) * 10000.0 / totalBytes) / 100.0 : 100.0;
        // The file percent is truncated to a whole number. A 0-byte file counts as 100.
        onProgress(overall, fileSize > 0 ? (int) (transferred * 100 / fileSize) : 100);
    }
}
