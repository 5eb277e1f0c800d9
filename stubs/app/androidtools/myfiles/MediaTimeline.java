package app.androidtools.myfiles;

/** Stand-in for ExoPlayer's Timeline: its windows and periods. */
public abstract class MediaTimeline {
    public abstract TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionProjectionUs);

    public abstract TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds);
}
