package app.androidtools.myfiles;

/** Stand-in for ExoPlayer's AudioSink.AudioTrackConfig. */
public class TrackConfig {
}
