package app.androidtools.myfiles;

import androidx.work.WorkerParameters;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for WorkManager's Processor, whose workers no WorkManager runs here: it keeps the work
 * that is started, with its extras, until it is stopped.
 */
public class WorkProcessor {
    public final Map<String, WorkerParameters.RuntimeExtras> running = new LinkedHashMap<>();
    public final Map<String, Integer> stopReasons = new LinkedHashMap<>();

    /** False when the work runs already. */
    public synchronized boolean startWork(WorkSpecId workSpecId, WorkerParameters.RuntimeExtras runtimeExtras) {
        if (running.containsKey(workSpecId.id)) {
            return false;
        }
        running.put(workSpecId.id, runtimeExtras);
        return true;
    }

    /** False when the work did not run. */
    public synchronized boolean stopWork(WorkSpecId workSpecId, int reason) {
        if (running.remove(workSpecId.id) == null) {
            return false;
        }
        stopReasons.put(workSpecId.id, reason);
        return true;
    }
}
