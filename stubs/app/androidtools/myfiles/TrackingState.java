package app.androidtools.myfiles;

/** Stand-in for the ads switch of view tracking. */
public final class TrackingState {
    public static volatile boolean enabled;

    private TrackingState() {
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
