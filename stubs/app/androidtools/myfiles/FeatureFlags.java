package app.androidtools.myfiles;

/** Stand-in for the ads flags of the feature handler. */
public final class FeatureFlags {
    public static final FlagKey HANDLER_ENABLED = new FlagKey("gads:feature_handler:enabled", true);

    private FeatureFlags() {
    }
}
