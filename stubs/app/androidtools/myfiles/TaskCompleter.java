package app.androidtools.myfiles;

/** Stand-in for Play Core's TaskCompletionSource: the task fails with the exception that it is given. */
public class TaskCompleter {
    private Exception exception;

    public synchronized boolean setException(Exception exception) {
        if (this.exception != null) {
            return false;
        }
        this.exception = exception;
        return true;
    }

    public synchronized Exception getException() {
        return exception;
    }
}
