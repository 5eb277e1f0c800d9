package app.androidtools.myfiles;

import java.util.List;

/** Stand-in for an ads call over one future, whose result is that future's. */
public class SingleCall extends CombinedCall {
    public final ResultFuture input;
    public final ResultFuture output;

    public SingleCall(BaseCallFactory factory, Object key, Object previous, ResultFuture input, List<ResultFuture> futures,
            ResultFuture output, Object unused) {
        super(factory, key, futures, unused);
        this.input = input;
        this.output = output;
    }
}
