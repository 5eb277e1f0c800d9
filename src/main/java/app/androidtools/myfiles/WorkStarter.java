/*
 * Turns start and stop requests for a work spec into StartWorkTask and StopWorkTask objects. These
 * tasks are bound to the processor and submitted to the task executor rather than calling the
 * processor directly.
 */
package app.androidtools.myfiles;

import androidx.work.WorkerParameters;

public final class WorkStarter implements WorkController {
    public final WorkProcessor processor;
    public final BackgroundTaskRunner taskExecutor;

    public WorkStarter(WorkProcessor processor, BackgroundTaskRunner taskExecutor) {
        this.processor = processor;
        this.taskExecutor = taskExecutor;
    }

    @Override
    public void startWork(WorkSpecId workSpecId, WorkerParameters.RuntimeExtras runtimeExtras) {
        taskExecutor.execute(new StartWorkTask(processor, workSpecId, runtimeExtras));
    }

    @Override
    public void stopWork(WorkSpecId workSpecId, int reason) {
        // Passes false, along with the caller's reason unchanged, to the stop task.
        taskExecutor.execute(new StopWorkTask(processor, workSpecId, false, reason));
    }
}
