/*
 * Builds a new PipelineStage on each get call from the primary, secondary and tertiary suppliers,
 * a fixed Integer.MAX_VALUE argument and Schedulers.executor(). The constructor's third parameter,
 * unusedSupplier, is not stored.
 */
package app.androidtools.myfiles;

public final class ContextProvider implements Provider2 {
    public final Supplier primaryProvider;
    public final Supplier secondaryProvider;
    public final Supplier tertiaryProvider;

    public ContextProvider(Supplier primary, Supplier secondary, Supplier unusedSupplier, Supplier tertiary) {
        primaryProvider = primary;
        secondaryProvider = secondary;
        tertiaryProvider = tertiary;
    }

    @Override
    public final Object get() {
        return new PipelineStage(((ServiceHandleFactory) primaryProvider).get(), Integer.MAX_VALUE, (ExecutorHandle) secondaryProvider.get(), Schedulers.executor(), (TimeSource) tertiaryProvider.get());
    }
}
