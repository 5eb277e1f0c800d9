package app.androidtools.myfiles;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the callback that a bidding adapter answers: the first answer completes the
 * adapter's future with a JSON object of the adapter's name and its signals or error, and the
 * time that it took.
 */
public class SignalCallback {
    public final String className;
    public final RtbAdapter adapter;
    public final SignalFuture future;
    public final long startTime;

    public SignalCallback(String className, RtbAdapter adapter, SignalFuture future, long startTime) {
        this.className = className;
        this.adapter = adapter;
        this.future = future;
        this.startTime = startTime;
    }

    public static void reportMissingAdapter(String className, SignalFuture future) {
        future.set(answer(className, "error", "Adapter " + className + " is missing", -1));
    }

    public void onSuccess(String signals) {
        future.set(answer(className, "signals", signals, Telemetry.clock().now() - startTime));
    }

    public void onFailure(String message) {
        future.set(answer(className, "error", message, Telemetry.clock().now() - startTime));
    }

    public void onTimeout() {
        onFailure("Signal collection timeout.");
    }

    /** The adapter was only to be created, not asked for signals. */
    public void complete() {
        future.set(answer(className, null, null, Telemetry.clock().now() - startTime));
    }

    static JSONObject answer(String className, String key, String value, long latency) {
        try {
            JSONObject answer = new JSONObject().put("name", className).put("latency", latency);
            return key == null ? answer : answer.put(key, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
