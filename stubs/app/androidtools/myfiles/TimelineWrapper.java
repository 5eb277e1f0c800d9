package app.androidtools.myfiles;

/** Stand-in for ExoPlayer's ForwardingTimeline: a timeline that asks the one it wraps. */
public abstract class TimelineWrapper extends MediaTimeline {
    public final MediaTimeline timeline;

    public TimelineWrapper(MediaTimeline timeline) {
        this.timeline = timeline;
    }

    @Override
    public TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionProjectionUs) {
        return timeline.getWindow(windowIndex, window, defaultPositionProjectionUs);
    }
}
