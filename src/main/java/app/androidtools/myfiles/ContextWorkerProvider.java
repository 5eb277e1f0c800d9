/*
 * Factory that builds a new ContextWorker on each get call, taking a Context and a task dispatcher
 * from its two providers at that moment.
 */
package app.androidtools.myfiles;

import android.content.Context;

public final class ContextWorkerProvider implements InstanceFactory {
    public final InstanceProvider contextProvider;
    public final InstanceProvider ioDispatcherProvider;

    public ContextWorkerProvider(InstanceProvider contextProvider, InstanceProvider ioDispatcherProvider) {
        this.contextProvider = contextProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    @Override
    public final Object get() {
        // Both providers are queried on every call; the casts throw ClassCastException if a
        // provider returns another type.
        Context context = (Context) this.contextProvider.get();
        Object dispatcher = this.ioDispatcherProvider.get();
        return new ContextWorker(context, (TaskDispatcher) dispatcher);
    }
}
