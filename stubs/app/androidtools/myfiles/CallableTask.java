package app.androidtools.myfiles;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/** Stand-in for the ads task that runs a callable on an executor. */
public class CallableTask implements FileHandle2 {
    public final ExecutorService2 runner;
    public final boolean onMainThread;
    public final Executor executor;
    public final Callable callable;

    public CallableTask(ExecutorService2 runner, boolean onMainThread, Executor executor, Callable callable) {
        this.runner = runner;
        this.onMainThread = onMainThread;
        this.executor = executor;
        this.callable = callable;
    }
}
