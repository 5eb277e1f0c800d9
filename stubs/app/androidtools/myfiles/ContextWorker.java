package app.androidtools.myfiles;

import android.content.Context;

/** Stand-in for a worker bound to a context and a dispatcher. */
public class ContextWorker {
    public final Context context;
    public final TaskDispatcher dispatcher;

    public ContextWorker(Context context, TaskDispatcher dispatcher) {
        this.context = context;
        this.dispatcher = dispatcher;
    }
}
