package app.androidtools.myfiles;

/** Stand-in for kotlinx.coroutines' CompletedExceptionally: a result that ended with a throwable. */
public class ContinuationBase {
    public final Throwable cause;
    public volatile int handled;

    public ContinuationBase(Throwable cause, boolean handled) {
        this.cause = cause;
        this.handled = handled ? 1 : 0;
    }
}
