package app.androidtools.myfiles;

/** Stand-in for the ads loader that waits for a future. */
public interface PendingLoader {
    void onLoaded(Object result);

    void onFailed(Throwable failure);

    static void handleSuccess(PendingLoader loader, Object result) {
        loader.onLoaded(result);
    }

    static void handleFailure(PendingLoader loader, Throwable failure) {
        loader.onFailed(failure);
    }
}
