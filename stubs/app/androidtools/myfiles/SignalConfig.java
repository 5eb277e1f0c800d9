package app.androidtools.myfiles;

import java.nio.charset.StandardCharsets;

/** Stand-in for the ads signal encoder: URL-safe Base64, after the MIME type when one is given. */
public final class SignalConfig {
    private SignalConfig() {
    }

    public static void initialize() {
    }

    public static String encodeBytes(byte[] data, String overrideMime) {
        String encoded = Base64Codec.encode(data, true);
        return overrideMime == null ? encoded : overrideMime + ":" + encoded;
    }
}
