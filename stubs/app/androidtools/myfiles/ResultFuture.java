package app.androidtools.myfiles;

import com.google.common.util.concurrent.ListenableFuture;

/** Stand-in for the ads result future: a listenable future, as ChainedFuture is. */
public class ResultFuture extends ChainedFuture {
    public ResultFuture(ListenableFuture<Object> delegate) {
        super(delegate);
    }
}
