package app.androidtools.myfiles;

import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.ListenableFuture;

/** Stand-in for Guava's FluentFuture as the ads pieces name it: a listenable future to chain on. */
public class ChainedFuture extends ForwardingListenableFuture.SimpleForwardingListenableFuture<Object> {
    public ChainedFuture(ListenableFuture<Object> delegate) {
        super(delegate);
    }

    public static ChainedFuture from(ListenableFuture future) {
        return future instanceof ChainedFuture ? (ChainedFuture) future : new ChainedFuture(future);
    }
}
