package app.androidtools.myfiles;

/** Stand-in for ExoPlayer's ExtractorUtil.peekToLength: peeks until length bytes or the end. */
public final class PeekUtil {
    private PeekUtil() {
    }

    public static int peekToLength(StreamReader input, byte[] target, int offset, int length) {
        // Peeks once; ExoPlayer repeats the peek until length bytes are read or the input ends.
        return input.peek(target, offset, length);
    }
}
