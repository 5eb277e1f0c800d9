package app.androidtools.myfiles;

/** Stand-in for the ads stats logger. */
public class StatsLogger {
    public StatsEvent createEvent() {
        return new StatsEvent();
    }
}
