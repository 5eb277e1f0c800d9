package app.androidtools.myfiles;

/** Stand-in for ExoPlayer's SeekMap. */
public interface SeekMapSource {
    boolean isSeekable();

    long getDurationUs();

    SeekPoints getSeekPoints(long timeUs);
}
