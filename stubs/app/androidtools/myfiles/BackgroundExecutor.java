package app.androidtools.myfiles;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Stand-in for the ads background executor: a pool of daemon threads whose tasks give listenable futures. */
public final class BackgroundExecutor implements Executor {
    public static final BackgroundExecutor DEFAULT = new BackgroundExecutor(MoreExecutors.listeningDecorator(
            Executors.newCachedThreadPool(task -> {
                Thread thread = new Thread(task, "background");
                thread.setDaemon(true);
                return thread;
            })));

    public final ListeningExecutorService executor;

    public BackgroundExecutor(ListeningExecutorService executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable task) {
        executor.execute(task);
    }

    public <T> ListenableFuture<T> submit(Callable<T> task) {
        return executor.submit(task);
    }
}
