package app.androidtools.myfiles;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Stand-in for smbj's charset constants of the two UTF-16 byte orders. */
public final class ByteOrderCharsets {
    public static final Charset UTF_16LE = StandardCharsets.UTF_16LE;
    public static final Charset UTF_16BE = StandardCharsets.UTF_16BE;

    private ByteOrderCharsets() {
    }
}
