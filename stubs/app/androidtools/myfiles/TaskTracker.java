package app.androidtools.myfiles;

/** Stand-in for the ads tracker of pending tasks by name. */
public final class TaskTracker {
    private TaskTracker() {
    }

    public static void track(PendingResult result, String name) {
        AdLog.logDebug("Tracking " + name);
    }
}
