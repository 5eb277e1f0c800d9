package app.androidtools.myfiles;

/** Stand-in for the ads fetch callback that only reports failures. */
public class ErrorOnlyCallback extends FetchWithCallbacks {
    public ErrorOnlyCallback(ErrorCallback errorCallback) {
        super(null, errorCallback);
    }
}
