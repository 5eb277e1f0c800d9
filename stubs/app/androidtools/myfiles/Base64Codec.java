package app.androidtools.myfiles;

import java.util.Base64;

/** Stand-in for the ads Base64 helper; the flag picks the URL-safe alphabet. */
public final class Base64Codec {
    private Base64Codec() {
    }

    public static String encode(byte[] data, boolean urlSafe) {
        return (urlSafe ? Base64.getUrlEncoder() : Base64.getEncoder()).encodeToString(data);
    }

    public static byte[] decode(String text, boolean urlSafe) {
        return (urlSafe ? Base64.getUrlDecoder() : Base64.getDecoder()).decode(text);
    }
}
