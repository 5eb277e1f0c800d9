package app.androidtools.myfiles;

/** Stand-in for WorkManager's StartStopToken: the id of one piece of work. */
public final class WorkSpecId {
    public final String id;

    public WorkSpecId(String id) {
        this.id = id;
    }
}
