package app.androidtools.myfiles;

import androidx.work.WorkerParameters;

/** Stand-in for WorkManager's WorkLauncher: starts and stops work. */
public interface WorkController {
    void startWork(WorkSpecId workSpecId, WorkerParameters.RuntimeExtras runtimeExtras);

    void stopWork(WorkSpecId workSpecId, int reason);
}
