package app.androidtools.myfiles;

/** Stand-in for ExoPlayer's Timeline.Window: whether the window can still change. */
public class TimelineWindow {
    public boolean isDynamic;

    public boolean isDynamic() {
        return isDynamic;
    }
}
