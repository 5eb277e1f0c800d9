package app.androidtools.myfiles;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for an ads stats event: the records it is given. */
public class StatsEvent {
    public final List<Object[]> records = new ArrayList<>();

    public synchronized void record(int code, int value, long durationMs, String flow, Exception failure) {
        records.add(new Object[] {code, value, durationMs, flow, failure});
    }
}
