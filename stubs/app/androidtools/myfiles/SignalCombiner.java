package app.androidtools.myfiles;

import android.os.Bundle;
import java.util.List;
import java.util.concurrent.Callable;
import org.json.JSONArray;

/** Stand-in for the ads combiner of the adapters' answers, in order, with the device's signals. */
public class SignalCombiner implements Callable<SignalResponse> {
    public final List<ChainedFuture> futures;
    public final Bundle deviceSignals;

    public SignalCombiner(List<ChainedFuture> futures, Bundle deviceSignals) {
        this.futures = futures;
        this.deviceSignals = deviceSignals;
    }

    @Override
    public SignalResponse call() throws Exception {
        JSONArray answers = new JSONArray();
        for (ChainedFuture future : futures) {
            Object answer = future.get();
            if (answer != null) {
                answers.put(answer);
            }
        }
        return new SignalResponse(answers.toString(), deviceSignals);
    }
}
