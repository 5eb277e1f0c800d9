package app.androidtools.myfiles;

import androidx.work.WorkerParameters;

/** Stand-in for WorkManager's StartWorkRunnable: starts one piece of work in the processor. */
public final class StartWorkTask implements Runnable {
    public final WorkProcessor processor;
    public final WorkSpecId workSpecId;
    public final WorkerParameters.RuntimeExtras runtimeExtras;

    public StartWorkTask(WorkProcessor processor, WorkSpecId workSpecId, WorkerParameters.RuntimeExtras runtimeExtras) {
        this.processor = processor;
        this.workSpecId = workSpecId;
        this.runtimeExtras = runtimeExtras;
    }

    @Override
    public void run() {
        processor.startWork(workSpecId, runtimeExtras);
    }
}
