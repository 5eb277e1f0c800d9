package app.androidtools.myfiles;

/** Stand-in for WorkManager's StopWorkRunnable: stops one piece of work in the processor. */
public final class StopWorkTask implements Runnable {
    public final WorkProcessor processor;
    public final WorkSpecId workSpecId;
    public final boolean stopInForeground;
    public final int reason;

    public StopWorkTask(WorkProcessor processor, WorkSpecId workSpecId, boolean stopInForeground, int reason) {
        this.processor = processor;
        this.workSpecId = workSpecId;
        this.stopInForeground = stopInForeground;
        this.reason = reason;
    }

    @Override
    public void run() {
        // Ignores stopInForeground, unlike WorkManager's StopWorkRunnable.
        processor.stopWork(workSpecId, reason);
    }
}
