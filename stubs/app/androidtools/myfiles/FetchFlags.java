package app.androidtools.myfiles;

/** Stand-in for the ads flags of fetches. */
public final class FetchFlags {
    public static final FlagKey ENABLE_FETCH = new FlagKey("gads:fetch:enabled", true);

    private FetchFlags() {
    }
}
