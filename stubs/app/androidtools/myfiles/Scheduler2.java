package app.androidtools.myfiles;

/** Stand-in for the ads listening executor: it runs a task and hands back its future. */
public class Scheduler2 {
    /**
     * Runs the task on the calling thread before returning, unlike an executor service, which runs
     * it later.
     */
    public oi0 H0(Runnable task) {
        task.run();
        return new oi0();
    }
}
