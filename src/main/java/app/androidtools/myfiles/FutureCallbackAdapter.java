/*
 * Bridges a completion callback to PendingLoader: success values and failures are passed, together
 * with the stored target loader, to PendingLoader's static handlers.
 */
package app.androidtools.myfiles;

public final class FutureCallbackAdapter implements CompletionCallback {
    public final PendingLoader target;

    public FutureCallbackAdapter(PendingLoader target) {
        this.target = target;
    }

    @Override
    public final void onFailure(Throwable t) {
        PendingLoader.handleFailure(this.target, t);
    }

    @Override
    public final void onSuccess(Object o) {
        PendingLoader.handleSuccess(this.target, o);
    }
}
