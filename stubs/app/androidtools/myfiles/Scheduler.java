package app.androidtools.myfiles;

import com.google.common.util.concurrent.Futures;

/** Stand-in for the ads futures helpers, handed on to Guava's Futures. */
public final class Scheduler {
    private Scheduler() {
    }

    public static ResultFuture immediateResult(Object value) {
        return new ResultFuture(Futures.immediateFuture(value));
    }
}
