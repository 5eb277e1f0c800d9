package app.androidtools.myfiles;

/** Stand-in for ExoPlayer's Player.Listener: the player events that PlayerEventForwarder queues. */
public interface Listener {
    default void onSkipSilenceEnabledChanged(boolean enabled) {
    }

    default void onRenderedFirstFrame() {
    }

    default void onMetadata(MetadataEntry metadata) {
    }
}
