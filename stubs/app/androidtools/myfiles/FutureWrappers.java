package app.androidtools.myfiles;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

/** Stand-in for the ads wrapper of a Play services task as a listenable future; no task runs here. */
public final class FutureWrappers {
    private FutureWrappers() {
    }

    public static ListenableFuture toObservable(TaskFuture task) {
        return SettableFuture.create();
    }
}
