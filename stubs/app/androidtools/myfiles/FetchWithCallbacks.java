package app.androidtools.myfiles;

import com.google.common.util.concurrent.FutureCallback;

/** Stand-in for the ads fetch callback: a failure goes to the error callback. */
public class FetchWithCallbacks implements FutureCallback {
    public final FetchCallback fetchCallback;
    public final ErrorCallback errorCallback;

    public FetchWithCallbacks(FetchCallback fetchCallback, ErrorCallback errorCallback) {
        this.fetchCallback = fetchCallback;
        this.errorCallback = errorCallback;
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onFailure(Throwable failure) {
        errorCallback.handle();
    }
}
