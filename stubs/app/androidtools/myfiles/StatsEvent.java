package app.androidtools.myfiles;

/** Stand-in for an ads stats event; no ad service receives the stats here. */
public class StatsEvent {
    public void record(int code, int value, long durationMs, String flow, Exception failure) {
    }
}
