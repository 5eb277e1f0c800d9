package app.androidtools.myfiles;

/** Stand-in for the ads fetch callback that may retry. */
public class FetchWithRetry extends FetchWithCallbacks {
    public final boolean doRetry;

    public FetchWithRetry(FetchCallback fetchCallback, ErrorCallback errorCallback, boolean doRetry) {
        super(fetchCallback, errorCallback);
        this.doRetry = doRetry;
    }
}
