package app.androidtools.myfiles;

import java.util.concurrent.Executor;

/** Stand-in for the ads executors: the background one. */
public final class BackgroundExecutors {
    public static final Executor executor = BackgroundExecutor.DEFAULT;

    private BackgroundExecutors() {
    }
}
