package app.androidtools.myfiles;

import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.ListenableFuture;

/** Stand-in for the ads result future: a listenable future. */
public class ResultFuture extends ForwardingListenableFuture.SimpleForwardingListenableFuture<Object> {
    public ResultFuture(ListenableFuture<Object> delegate) {
        super(delegate);
    }
}
