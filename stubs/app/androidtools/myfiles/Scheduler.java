package app.androidtools.myfiles;

import com.google.common.base.Function;
import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** Stand-in for the ads futures helpers, handed on to Guava's Futures. */
public final class Scheduler {
    private Scheduler() {
    }

    public static ResultFuture immediateResult(Object value) {
        return new ResultFuture(Futures.immediateFuture(value));
    }

    public static ListenableFuture immediate(Object value) {
        return Futures.immediateFuture(value);
    }

    /** Runs the task on the executor; the future that it returns becomes the result. */
    public static ListenableFuture submit(AsyncCallable task, Executor executor) {
        return Futures.submitAsync(task, executor);
    }

    public static Futures.FutureCombiner whenAllComplete(Iterable<? extends ListenableFuture> futures) {
        return Futures.whenAllComplete((Iterable) futures);
    }

    public static ChainedFuture withTimeout(ListenableFuture future, long time, TimeUnit unit, ScheduledExecutorService scheduler) {
        return ChainedFuture.from(Futures.withTimeout(future, time, unit, scheduler));
    }

    public static ChainedFuture catching(ListenableFuture future, Class<? extends Throwable> type, Function fallback,
            Executor executor) {
        return ChainedFuture.from(Futures.catching(future, (Class) type, fallback, executor));
    }
}
