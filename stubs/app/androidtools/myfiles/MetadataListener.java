package app.androidtools.myfiles;

/** Stand-in for ExoPlayer's MetadataOutput. */
public interface MetadataListener {
    void onMetadata(MetadataEntry metadata);
}
