package app.androidtools.myfiles;

/** Stand-in for the holder of the ads clock scheduler. */
public final class SchedulerHolder {
    private SchedulerHolder() {
    }

    public static Scheduler2 getScheduler() {
        return Schedulers.executor();
    }
}
