package app.androidtools.myfiles;

/** Stand-in for ExoPlayer's MediaSourceEventListener. */
public interface SourceEventListener {
    void onEvent(int windowIndex, PeriodId periodId, MediaSourceKey key, ListenerHolder info);
}
