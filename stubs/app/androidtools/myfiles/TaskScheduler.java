package app.androidtools.myfiles;

import java.util.concurrent.ScheduledExecutorService;

/** Stand-in for the ads task scheduler: a task source, its timeout and its executor. */
public class TaskScheduler {
    public final TaskProvider source;
    public final long timeoutMs;
    public final ScheduledExecutorService executor;

    public TaskScheduler(TaskProvider source, long timeoutMs, ScheduledExecutorService executor) {
        this.source = source;
        this.timeoutMs = timeoutMs;
        this.executor = executor;
    }
}
