/*
 * Wraps a unit of work in a Runnable whose run calls doWork and passes any Exception to an
 * optional TaskCompleter via setException; with no completer, as from the no-argument constructor,
 * the exception is dropped.
 */
package app.androidtools.myfiles;

public abstract class CatchingRunnable implements Runnable {
    public final TaskCompleter completer;

    public abstract void doWork();

    public final TaskCompleter getCompleter() {
        return this.completer;
    }

    public CatchingRunnable(TaskCompleter completer) {
        this.completer = completer;
    }

    public CatchingRunnable() {
        this.completer = null;
    }

    // Exceptions from doWork are passed to the completer.
    @Override
    public final void run() {
        try {
            doWork();
        } catch (Exception e) {
            reportError(e);
        }
    }

    public final void reportError(Exception exc) {
        TaskCompleter completer = this.completer;
        if (completer != null) {
            completer.setException(exc);
        }
    }
}
