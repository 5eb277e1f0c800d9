package app.androidtools.myfiles;

/** Stand-in for the ads runtime. */
public final class AdRuntime {
    private static final AdRuntime CURRENT = new AdRuntime();

    public static AdRuntime current() {
        return CURRENT;
    }
}
