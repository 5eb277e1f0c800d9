package app.androidtools.myfiles;

/** Stand-in for the ads byte encoder: URL-safe Base64 when the flag is set. */
public final class ByteEncoder {
    private ByteEncoder() {
    }

    public static String encode(byte[] data, boolean urlSafe) {
        return Base64Codec.encode(data, urlSafe);
    }
}
