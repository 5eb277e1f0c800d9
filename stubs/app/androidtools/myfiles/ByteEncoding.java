package app.androidtools.myfiles;

import com.google.common.io.BaseEncoding;

/** Stand-in for the ads encodings, handed on to Guava: standard Base64, and its variant without padding. */
public final class ByteEncoding {
    public final BaseEncoding encoding;

    private ByteEncoding(BaseEncoding encoding) {
        this.encoding = encoding;
    }

    public static ByteEncoding standard() {
        return new ByteEncoding(BaseEncoding.base64());
    }

    public ByteEncoding variant() {
        return new ByteEncoding(encoding.omitPadding());
    }

    public String encode(byte[] data, int offset, int length) {
        return encoding.encode(data, offset, length);
    }
}
