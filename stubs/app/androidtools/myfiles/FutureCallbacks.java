package app.androidtools.myfiles;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;

/** Stand-in for the ads helper that adds a callback to a future, handed on to Guava. */
public final class FutureCallbacks {
    private FutureCallbacks() {
    }

    public static void schedule(ListenableFuture future, FutureCallback callback, Executor executor) {
        Futures.addCallback(future, callback, executor);
    }
}
