/*
 * Converts between Java values and raw bytes in an smbj Buffer, in one of two byte orders. It
 * reads 16-, 24-, 32- and 64-bit unsigned integers, writes 16-, 32- and 64-bit ones, and handles
 * UTF-16 strings. The abstract base defines the operations and implements the string helpers,
 * which differ only by charset. LittleEndian and BigEndian supply the byte arrangement and choose
 * UTF-16LE or UTF-16BE. Each read consumes its bytes at the buffer's read position and each write
 * appends through putRawBytes, so callers must call them in the order the fields appear in the
 * data.
 */
package app.androidtools.myfiles;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import com.hierynomus.protocol.commons.buffer.Buffer;

/**
 * Reads and writes values of more than one byte in a fixed byte order from and to smbj {@link Buffer}s.
 */
public abstract class Endianness {
    /**
     * Two zero bytes, which is one UTF-16 code unit of value zero. writeNullTerminatedString
     * appends it, and decodeNullTerminatedString stops when it finds it.
     */
    public static final byte[] ZERO_TERMINATOR = new byte[]{0, 0};

    public abstract long readUint64(Buffer<?> buffer) throws Buffer.BufferException;

    public abstract String readNullTerminatedString(Buffer<?> buffer) throws Buffer.BufferException;

    /**
     * Reads two bytes at a time until a pair where both bytes are zero. That pair is consumed but
     * not kept, and the bytes before it are decoded with the given charset. For example, in
     * UTF-16LE the bytes 41 00 42 00 00 00 yield "AB" and leave the buffer after the sixth byte. A
     * single zero byte inside a unit, as in 41 00, does not stop the loop; only a whole zero unit
     * does. Without a terminator, the loop reads until the buffer runs out and readRawBytes fails.
     */
    public String decodeNullTerminatedString(Buffer<?> buffer, Charset charset) throws Buffer.BufferException {
        ByteArrayOutputStream str = new ByteArrayOutputStream();
        byte byte1 = 0;
        byte byte2 = 0;
        byte[] bytes = new byte[]{byte1, byte2};
        buffer.readRawBytes(bytes);
        while (bytes[0] != 0 || bytes[1] != 0) {
            str.write(bytes, 0, 2);
            buffer.readRawBytes(bytes);
        }
        byte[] streamBytes = str.toByteArray();
        return new String(streamBytes, charset);
    }

    public abstract int readUint16(Buffer<?> buffer) throws Buffer.BufferException;

    public abstract int readUint24(Buffer<?> buffer) throws Buffer.BufferException;

    public abstract long readUint32(Buffer<?> buffer) throws Buffer.BufferException;

    public abstract long readUint64Checked(Buffer<?> buffer) throws Buffer.BufferException;

    public abstract String readString(Buffer<?> buffer, int length) throws Buffer.BufferException;

    /**
     * Here length counts UTF-16 code units, not bytes, so 2 * length bytes are read; a length of 3
     * consumes 6 bytes. No terminator is looked for, and zero units inside the range stay in the
     * returned string.
     */
    public String decodeString(Buffer<?> buffer, int length, Charset charset) throws Buffer.BufferException {
        byte[] escapedBytes = new byte[2 * length];
        buffer.readRawBytes(escapedBytes);
        return new String(escapedBytes, charset);
    }

    public abstract void writeUint64Unchecked(Buffer<?> buffer, long l);

    /**
     * Writes the string through writeString, so in this instance's byte order, then the two-byte
     * zero terminator. An empty string writes just 00 00.
     */
    public void writeNullTerminatedString(Buffer<?> buffer, String str) {
        writeString(buffer, str);
        buffer.putRawBytes(ZERO_TERMINATOR);
    }

    public abstract void writeUint16(Buffer<?> buffer, int i);

    public abstract void writeUint32(Buffer<?> buffer, long i);

    public abstract void writeUint64(Buffer<?> buffer, long i);

    public abstract void writeString(Buffer<?> buffer, String s);

    /**
     * Shared instances. Neither subclass has fields, so one object of each can serve every caller.
     */
    public final static Endianness LITTLE_ENDIAN = new LittleEndian();
    public final static Endianness BIG_ENDIAN = new BigEndian();

    /**
     * Puts the least significant byte first and encodes strings as UTF-16LE.
     */
    public static class LittleEndian extends Endianness {
        @Override
        public long readUint64(Buffer<?> buffer) throws Buffer.BufferException {
            byte[] bytes = buffer.readRawBytes(8);
            long value = 0;
            // Walks from the last byte to the first, so the last byte ends up in the top position;
            // the bytes 01 00 00 00 00 00 00 00 give 1. All 64 bits are kept, so a last byte of
            // 0x80 or more gives a negative long.
            for (int i = 7; i >= 0; --i) {
                value <<= 8;
                value |= bytes[i] & 0xFF;
            }
            return value;
        }

        @Override
        public String readNullTerminatedString(Buffer<?> buffer) throws Buffer.BufferException {
            return decodeNullTerminatedString(buffer, StandardCharsets.UTF_16LE);
        }

        @Override
        public int readUint16(Buffer<?> buffer) throws Buffer.BufferException {
            byte[] bytes = buffer.readRawBytes(2);
            // Each byte is masked because Java bytes are signed. The bytes 34 12 give 0x1234. If
            // the second byte is 0xFF, shifting it yields a negative int, and the 0xFF00 mask
            // clears the extra high bits.
            return (bytes[0] & 0xFF) | ((bytes[1] << 8) & 0xFF00);
        }

        @Override
        public int readUint24(Buffer<?> buffer) throws Buffer.BufferException {
            // Uses the same masking as readUint16, over three bytes. The bytes 56 34 12 give
            // 0x123456, and the result always lies in 0 to 0xFFFFFF.
            byte[] bytes = buffer.readRawBytes(3);
            int val = (bytes[0] & 0xFF) | ((bytes[1] << 8) & 0xFF00);
            return val | ((bytes[2] << 16) & 0xFF0000);
        }

        @Override
        public long readUint32(Buffer<?> buffer) throws Buffer.BufferException {
            // The long masks keep the result in 0 to 0xFFFFFFFF. bytes[3] << 24 is an int that
            // turns negative for bytes of 0x80 or more, and widening it to long sign-extends; the
            // 0xFF000000L mask strips those extra bits. The bytes 00 00 00 80 give 2147483648.
            byte[] bytes = buffer.readRawBytes(4);
            return (bytes[0] & 0xFFL) | ((bytes[1] << 8) & 0xFF00L) | ((bytes[2] << 16) & 0xFF0000L) |
                ((bytes[3] << 24) & 0xFF000000L);
        }

        @Override
        public long readUint64Checked(Buffer<?> buffer) throws Buffer.BufferException {
            // In this order the low word comes first in the data, and the second word read is the
            // high one.
            long first = readUint32(buffer) & 0xffffffffL;
            long second = readUint32(buffer);
            long result = first + (second << 32);
            // A high word of 0x80000000 or more sets the sign bit of the sum, so values above
            // Long.MAX_VALUE are rejected rather than returned as negative numbers. The eight
            // bytes are already consumed when this throws. A high word of 0x7FFFFFFF with a low
            // word of 0xFFFFFFFF still passes, as Long.MAX_VALUE.
            if (result < 0) {
                throw new Buffer.BufferException("Cannot handle values > 9223372036854775807");
            }
            return result;
        }

        @Override
        public String readString(Buffer<?> buffer, int length) throws Buffer.BufferException {
            return decodeString(buffer, length, StandardCharsets.UTF_16LE);
        }

        @Override
        public void writeUint64Unchecked(Buffer<?> buffer, long l) {
            // Writes all eight bytes, lowest first, with no range check. A negative value goes out
            // as its two's-complement bits, so -1 becomes eight FF bytes.
            buffer.putRawBytes(new byte[]{(byte) l, (byte) (l >> 8), (byte) (l >> 16), (byte) (l >> 24),
                (byte) (l >> 32), (byte) (l >> 40), (byte) (l >> 48), (byte) (l >> 56)});
        }

        @Override
        public void writeUint16(Buffer<?> buffer, int i) {
            // Only 0 to 0xFFFF is accepted. Anything else throws IllegalArgumentException before
            // any byte is written, so the buffer is left unchanged.
            if (i < 0 || i > 0xffff) {
                throw new IllegalArgumentException("Invalid uint16 value: " + i);
            }
            byte b0 = (byte) i;
            byte b1 = (byte) (i >> 8);
            byte[] value = new byte[]{b0, b1};
            buffer.putRawBytes(value);
        }

        @Override
        public void writeUint32(Buffer<?> buffer, long i) {
            // The range is 0 to 0xFFFFFFFF, checked before writing. 4294967295 writes FF FF FF FF,
            // while 4294967296 throws.
            if (i < 0L || i > 0xffffffffL) {
                throw new IllegalArgumentException("Invalid uint32 value: " + i);
            }
            byte b0 = (byte) (int) i;
            byte b1 = (byte) (int) (i >> 8);
            byte b2 = (byte) (int) (i >> 16);
            byte b3 = (byte) (int) (i >> 24);
            byte[] value = new byte[]{b0, b1, b2, b3};
            buffer.putRawBytes(value);
        }

        @Override
        public void writeUint64(Buffer<?> buffer, long l) {
            // Rejects negative values, so writable values run from 0 to Long.MAX_VALUE;
            // writeUint64Unchecked skips this check.
            if (l < 0) {
                throw new IllegalArgumentException("Invalid uint64 value: " + l);
            }
            writeUint64Unchecked(buffer, l);
        }

        @Override
        public void writeString(Buffer<?> buffer, String str) {
            // No terminator or length prefix is written, so "AB" becomes 41 00 42 00. The reader
            // must know the length in advance, for example by using readString.
            byte[] bytes = str.getBytes(StandardCharsets.UTF_16LE);
            buffer.putRawBytes(bytes);
        }

        @Override
        public String toString() {
            return "little endian";
        }
    }

    /**
     * Puts the most significant byte first and encodes strings as UTF-16BE.
     */
    public static class BigEndian extends Endianness {
        @Override
        public long readUint64(Buffer<?> buffer) throws Buffer.BufferException {
            byte[] bytes = buffer.readRawBytes(8);
            long value = 0;
            // Walks forward, so the first byte ends up on top; the bytes 00 00 00 00 00 00 01 00
            // give 256. As in the little-endian version, no sign check is made.
            for (int i = 0; i < 8; ++i) {
                value <<= 8;
                value |= bytes[i] & 0xFF;
            }
            return value;
        }

        @Override
        public String readNullTerminatedString(Buffer<?> buffer) throws Buffer.BufferException {
            return decodeNullTerminatedString(buffer, StandardCharsets.UTF_16BE);
        }

        @Override
        public int readUint16(Buffer<?> buffer) throws Buffer.BufferException {
            // The bytes 12 34 give 0x1234. The masks clear the sign extension that negative bytes
            // bring.
            byte[] bytes = buffer.readRawBytes(2);
            return ((bytes[0] << 8) & 0xFF00) | (bytes[1] & 0xFF);
        }

        @Override
        public int readUint24(Buffer<?> buffer) throws Buffer.BufferException {
            byte[] bytes = buffer.readRawBytes(3);
            // Builds the value from the last byte upward. In the return line, & binds tighter than
            // |, so the shifted first byte is masked before it is merged. The bytes 12 34 56 give
            // 0x123456.
            int val = (bytes[2] & 0xFF);
            val |= (bytes[1] << 8) & 0xFF00;
            return val | (bytes[0] << 16) & 0xFF0000;
        }

        @Override
        public long readUint32(Buffer<?> buffer) throws Buffer.BufferException {
            byte[] bytes = buffer.readRawBytes(4);
            return ((bytes[0] << 24) & 0xFF000000L) | ((bytes[1] << 16) & 0xFF0000L) |
                ((bytes[2] << 8) & 0xFF00L) | (bytes[3] & 0xFFL);
        }

        @Override
        public long readUint64Checked(Buffer<?> buffer) throws Buffer.BufferException {
            // The high word comes first. readUint32 returns at most 0xFFFFFFFF, and shifting that
            // left by 32 moves any value of 0x80000000 or more into the sign bit; the check below
            // turns that case into a BufferException.
            long first = readUint32(buffer) << 32;
            long second = readUint32(buffer) & 0xffffffffL;
            long result = first + second;
            if (result < 0) {
                throw new Buffer.BufferException("Cannot handle values > 9223372036854775807");
            }
            return result;
        }

        @Override
        public String readString(Buffer<?> buffer, int length) throws Buffer.BufferException {
            return decodeString(buffer, length, StandardCharsets.UTF_16BE);
        }

        @Override
        public void writeUint64Unchecked(Buffer<?> buffer, long l) {
            // Writes the top byte first, all 64 bits, with no range check.
            buffer.putRawBytes(new byte[]{(byte) (l >> 56), (byte) (l >> 48), (byte) (l >> 40), (byte) (l >> 32),
                (byte) (l >> 24), (byte) (l >> 16), (byte) (l >> 8), (byte) l});
        }

        @Override
        public void writeUint16(Buffer<?> buffer, int i) {
            if (i < 0 || i > 0xffff) {
                throw new IllegalArgumentException("Invalid uint16 value: " + i);
            }
            // Uses the same range as the little-endian version; 0x1234 is written as 12 34.
            byte b0 = (byte) (i >> 8);
            byte b1 = (byte) i;
            byte[] value = new byte[]{b0, b1};
            buffer.putRawBytes(value);
        }

        @Override
        public void writeUint32(Buffer<?> buffer, long i) {
            if (i < 0 || i > 0xffffffffL) {
                throw new IllegalArgumentException("Invalid uint32 value: " + i);
            }
            // The (byte) cast keeps only the low eight bits of each shifted value, so 0x12345678
            // goes out as 12 34 56 78.
            byte b0 = (byte) (i >> 24);
            byte b1 = (byte) (i >> 16);
            byte b2 = (byte) (i >> 8);
            byte b3 = (byte) i;
            byte[] value = new byte[]{b0, b1, b2, b3};
            buffer.putRawBytes(value);
        }

        @Override
        public void writeUint64(Buffer<?> buffer, long l) {
            if (l < 0) {
                throw new IllegalArgumentException("Invalid uint64 value: " + l);
            }
            writeUint64Unchecked(buffer, l);
        }

        @Override
        public void writeString(Buffer<?> buffer, String str) {
            // Works like the little-endian writer but in UTF-16BE, so "AB" becomes 00 41 00 42.
            byte[] bytes = str.getBytes(StandardCharsets.UTF_16BE);
            buffer.putRawBytes(bytes);
        }

        @Override
        public String toString() {
            return "big endian";
        }
    }
}
