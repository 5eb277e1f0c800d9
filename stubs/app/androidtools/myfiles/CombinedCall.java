package app.androidtools.myfiles;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.List;

/** Stand-in for an ads call over several futures: all completes with their results in order. */
public class CombinedCall {
    public final BaseCallFactory factory;
    public final Object key;
    public final List<ResultFuture> futures;
    public final ListenableFuture<List<Object>> all;

    public CombinedCall(BaseCallFactory factory, Object key, List<ResultFuture> futures, Object unused) {
        this.factory = factory;
        this.key = key;
        this.futures = futures;
        this.all = Futures.allAsList(futures);
    }
}
