package app.androidtools.myfiles;

/** Stand-in for ExoPlayer's SeekPoint: a time and a byte position. */
public class SeekPoint {
    public static final SeekPoint START = new SeekPoint(0, 0);

    public final long timeUs;
    public final long position;

    public SeekPoint(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }
}
