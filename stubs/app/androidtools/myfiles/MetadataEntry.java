package app.androidtools.myfiles;

/** Stand-in for ExoPlayer's Metadata, as read from an ID3 tag and delivered to listeners: here the tag as it was read. */
public class MetadataEntry {
    public final byte[] tag;

    public MetadataEntry(byte[] tag) {
        this.tag = tag;
    }
}
