package app.androidtools.myfiles;

/** Stand-in for the ads executors: the shared scheduler. */
public final class Schedulers {
    private static final Scheduler2 SHARED = new Scheduler2();

    private Schedulers() {
    }

    public static Scheduler2 executor() {
        return SHARED;
    }

    public static Scheduler2 c() {
        return SHARED;
    }
}
