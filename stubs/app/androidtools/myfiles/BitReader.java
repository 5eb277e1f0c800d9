package app.androidtools.myfiles;

/**
 * Stand-in for ExoPlayer's ParsableByteArray: big-endian reads from a byte array at a position,
 * up to a limit. Some members keep the minified names that the pieces call: n() is the data,
 * l(int) sets the position, m(int) skips, E() reads 24 bits and B() a synch-safe integer.
 */
public class BitReader {
    public final byte[] data;
    public int position;
    public int limit;

    public BitReader(int size) {
        this.data = new byte[size];
        this.limit = size;
    }

    public byte[] getData() {
        return data;
    }

    public byte[] n() {
        return data;
    }

    public int getPosition() {
        return position;
    }

    public void l(int position) {
        this.position = position;
    }

    public void m(int count) {
        position += count;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public int E() {
        return (readUnsignedShort() << 8) | readUnsignedByte();
    }

    public long readUnsignedInt() {
        return ((long) readUnsignedShort() << 16) | readUnsignedShort();
    }

    /** Four bytes of which the low seven bits count, as ID3 writes sizes. */
    public int B() {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            value = (value << 7) | (readUnsignedByte() & 0x7F);
        }
        return value;
    }

    /** A number written as the bytes of one UTF-8 character, as FLAC writes frame numbers. */
    public long readUtf8EncodedLong() {
        int first = data[position] & 0xFF;
        int length = first < 0x80 ? 1 : first >= 0xC0 && first < 0xFF ? Integer.numberOfLeadingZeros(~first << 24) : 0;
        // Unlike ExoPlayer, which has no limit check here, this stub throws NumberFormatException
        // when the sequence would run past the limit.
        if (length == 0 || position + length > limit) {
            throw new NumberFormatException("Invalid UTF-8 sequence first byte: " + first);
        }
        long value = length == 1 ? first : first & (0x7F >> length);
        for (int i = 1; i < length; i++) {
            int next = data[position + i] & 0xFF;
            if ((next & 0xC0) != 0x80) {
                throw new NumberFormatException("Invalid UTF-8 sequence continuation byte: " + next);
            }
            value = (value << 6) | (next & 0x3F);
        }
        position += length;
        return value;
    }
}
