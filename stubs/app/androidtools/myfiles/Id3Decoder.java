package app.androidtools.myfiles;

/** Stand-in for ExoPlayer's Id3Decoder, which is not rebuilt: it keeps the tag whole. */
public final class Id3Decoder {
    private Id3Decoder() {
    }

    public static MetadataEntry decode(byte[] tag, int size, Id3DecoderConfig config, Id3FramePredicate predicate) {
        // The predicate is ignored; ExoPlayer's decoder skips frames it rejects.
        return new MetadataEntry(java.util.Arrays.copyOf(tag, size));
    }
}
