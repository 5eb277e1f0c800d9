package app.androidtools.myfiles;

/** Stand-in for Guava's FutureCallback as the ads pieces name it. */
public interface CompletionCallback {
    void onSuccess(Object result);

    void onFailure(Throwable failure);
}
