package app.androidtools.myfiles;

/** Stand-in, under its minified name, for ExoPlayer's Id3Decoder, which is not rebuilt: it keeps the tag whole. */
public final class sh2 {
    private sh2() {
    }

    public static n33 a(byte[] tag, int size, qh2 config, mg2 predicate) {
        return new n33(java.util.Arrays.copyOf(tag, size));
    }
}
