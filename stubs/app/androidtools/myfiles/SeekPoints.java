package app.androidtools.myfiles;

/** Stand-in for ExoPlayer's SeekMap.SeekPoints: the points on either side of a time. */
public class SeekPoints {
    public final SeekPoint first;
    public final SeekPoint second;

    public SeekPoints(SeekPoint first, SeekPoint second) {
        this.first = first;
        this.second = second;
    }
}
