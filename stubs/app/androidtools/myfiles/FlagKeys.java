package app.androidtools.myfiles;

/** Stand-in for the ads flags that the SDK pieces read, with their default values. */
public final class FlagKeys {
    public static final FlagKey taskTimeout = new FlagKey("gads:task:timeout_ms", 5000);

    private FlagKeys() {
    }
}
