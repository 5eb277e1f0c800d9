package app.androidtools.myfiles;

/** Stand-in for the ads debug logging state. */
public final class DebugState {
    public static final Object lock = new Object();
    public static volatile boolean loggingEnabled;

    private DebugState() {
    }

    public static boolean isLoggingEnabled() {
        return loggingEnabled;
    }
}
