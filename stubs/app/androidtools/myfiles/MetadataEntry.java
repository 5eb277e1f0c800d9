package app.androidtools.myfiles;

/** Stand-in for ExoPlayer's Metadata as delivered to listeners. */
public class MetadataEntry {
}
