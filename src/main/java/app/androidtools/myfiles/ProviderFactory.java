/*
 * Builds a new PipelineStage on every b() call from three injected jk8 providers, the scheduler
 * from Schedulers.c() and the value of nf3.g.e() cast to Long. The third constructor argument is
 * accepted but not stored.
 */
package app.androidtools.myfiles;

public final class ProviderFactory implements Supplier2 {
    public final jk8 appStateProvider;
    public final jk8 authProvider;
    public final jk8 dispatcherProvider;

    public ProviderFactory(jk8 appStateProvider, jk8 authProvider, jk8 ignoredProvider, jk8 dispatcherProvider) {
        this.appStateProvider = appStateProvider;
        this.authProvider = authProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override // app.androidtools.myfiles.Supplier2
    public final Object b() {
        // The app-state provider must be an ai6, or this cast throws ClassCastException.
        yh6 appState = ((ai6) this.appStateProvider).b();
        ExecutorHandle handle = (ExecutorHandle) this.authProvider.b();
        Scheduler2 scheduler = Schedulers.c();
        TimeSource timeSource = (TimeSource) this.dispatcherProvider.b();
        return new PipelineStage(appState, (Long) nf3.g.e(), handle, scheduler, timeSource);
    }
}
