package app.androidtools.myfiles;

/** Stand-in for the ads clock. */
public class Clock {
    public long now() {
        return System.currentTimeMillis();
    }
}
