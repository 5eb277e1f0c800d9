package app.androidtools.myfiles;

import java.util.Arrays;

/** Stand-in for Tink's Bytes and protobuf's ByteString: an immutable sequence of bytes. */
public final class ByteSequence {
    public static final ByteSequence EMPTY = new ByteSequence(new byte[0]);
    public final byte[] bytes;

    private ByteSequence(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ByteSequence copyOf(byte[] data, int offset, int length) {
        return new ByteSequence(Arrays.copyOfRange(data, offset, offset + length));
    }

    public static ByteSequence copyOf(String text) {
        byte[] data = text.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        return copyOf(data, 0, data.length);
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }

    public int size() {
        return bytes.length;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ByteSequence && Arrays.equals(bytes, ((ByteSequence) o).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
