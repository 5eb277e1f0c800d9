package app.androidtools.myfiles;

/** Stand-in for the ads flags of debug logging. */
public final class DebugFlags {
    public static final FlagKey updateEnabled = new FlagKey("gads:debug_logging:update_enabled", true);

    private DebugFlags() {
    }
}
