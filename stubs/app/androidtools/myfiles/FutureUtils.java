package app.androidtools.myfiles;

import com.google.common.util.concurrent.Futures;
import java.util.concurrent.ExecutionException;

/** Stand-in for the ads helper that reads a future that is done. */
public final class FutureUtils {
    private FutureUtils() {
    }

    public static Object getCompleted(PendingResult result) {
        try {
            return Futures.getDone(result);
        } catch (ExecutionException e) {
            throw new IllegalStateException(e.getCause());
        }
    }
}
