/*
 * Callback that receives a string result together with its FileSource.
 */
package app.androidtools.myfiles;

public interface ResultListener {
    void onResult(String str, FileSource fileSource);
}
