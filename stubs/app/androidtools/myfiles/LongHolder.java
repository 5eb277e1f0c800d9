package app.androidtools.myfiles;

/** Stand-in for ExoPlayer's FlacFrameReader.SampleNumberHolder. */
public class LongHolder {
    public long value;
}
