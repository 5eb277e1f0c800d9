package app.androidtools.myfiles;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** Stand-in for the ads background executor: a pool of daemon threads. */
public final class BackgroundExecutor {
    public static final BackgroundExecutor DEFAULT = new BackgroundExecutor(Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "background");
        thread.setDaemon(true);
        return thread;
    }));

    public final ExecutorService executor;

    public BackgroundExecutor(ExecutorService executor) {
        this.executor = executor;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }

    public <T> Future<T> submit(Callable<T> task) {
        return executor.submit(task);
    }
}
