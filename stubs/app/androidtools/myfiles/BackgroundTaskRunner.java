package app.androidtools.myfiles;

/** Stand-in for WorkManager's TaskExecutor: runs tasks off the caller's thread. */
public interface BackgroundTaskRunner {
    void execute(Runnable task);
}
