package app.androidtools.myfiles;

/** Stand-in for the ads pipeline stage: its app state, timeout, executor, scheduler and clock. */
public class PipelineStage implements TaskProvider {
    public final yh6 appState;
    public final long timeoutMs;
    public final ExecutorHandle executor;
    public final Scheduler2 scheduler;
    public final TimeSource clock;

    public PipelineStage(yh6 appState, long timeoutMs, ExecutorHandle executor, Scheduler2 scheduler, TimeSource clock) {
        this.appState = appState;
        this.timeoutMs = timeoutMs;
        this.executor = executor;
        this.scheduler = scheduler;
        this.clock = clock;
    }
}
