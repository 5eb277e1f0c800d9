/*
 * Wraps a media timeline and adjusts each period it returns, looking up the period's window in a
 * window object that it reuses.
 */
package app.androidtools.myfiles;

public final class WindowTimelineWrapper extends TimelineWrapper {
    public final TimelineWindow window;

    public WindowTimelineWrapper(MediaSourceHost host, MediaTimeline mediaTimeline) {
        super(mediaTimeline);
        // This one window instance is overwritten on every getPeriod call.
        this.window = new TimelineWindow();
    }

    @Override
    public final TimelinePeriod getPeriod(int index, TimelinePeriod period, boolean setIds) {
        TimelinePeriod result = this.timeline.getPeriod(index, period, setIds);
        if (this.timeline.getWindow(result.windowIndex, this.window, 0L).isDynamic()) {
            // For a dynamic window, the period is rewritten with a position offset of 0 and empty
            // ad info while keeping its id, uid, window index and duration; otherwise the period
            // is only flagged as a placeholder.
            result.update(period.id, period.uid, period.windowIndex, period.duration, 0L, AdPlaybackInfo.EMPTY, true);
        } else {
            result.placeholder = true;
        }
        return result;
    }
}
