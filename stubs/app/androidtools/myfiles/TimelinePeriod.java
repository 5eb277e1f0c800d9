package app.androidtools.myfiles;

/** Stand-in for ExoPlayer's Timeline.Period. */
public class TimelinePeriod {
    public Object id;
    public Object uid;
    public int windowIndex;
    public long duration;
    public long positionInWindowUs;
    public AdPlaybackInfo adPlaybackInfo;
    public boolean placeholder;

    public TimelinePeriod update(Object id, Object uid, int windowIndex, long duration, long positionInWindowUs,
            AdPlaybackInfo adPlaybackInfo, boolean placeholder) {
        this.id = id;
        this.uid = uid;
        this.windowIndex = windowIndex;
        this.duration = duration;
        this.positionInWindowUs = positionInWindowUs;
        this.adPlaybackInfo = adPlaybackInfo;
        this.placeholder = placeholder;
        return this;
    }
}
