package app.androidtools.myfiles;

import java.util.Arrays;

/**
 * Stand-in for sshj's Buffer: bytes with a read position O()/P(int) and a write position
 * Q()/R(int); numbers go out big-endian as SSH writes them.
 */
public abstract class nb {
    public byte[] data = new byte[256];
    public int rpos;
    public int wpos;

    /** Stand-in for sshj's PlainBuffer. */
    public static class b extends nb {
    }

    public int O() {
        return rpos;
    }

    public void P(int position) {
        rpos = position;
    }

    public int Q() {
        return wpos;
    }

    public void R(int position) {
        ensure(position - wpos);
        wpos = position;
    }

    public byte[] a() {
        return data;
    }

    /** Empties the buffer. */
    public void c() {
        rpos = 0;
        wpos = 0;
    }

    /** Appends the unread bytes of another buffer. */
    public nb j(nb other) {
        return q(other.data, other.rpos, other.wpos - other.rpos);
    }

    public nb q(byte[] bytes, int offset, int length) {
        ensure(length);
        System.arraycopy(bytes, offset, data, wpos, length);
        wpos += length;
        return this;
    }

    /** Appends an unsigned 32-bit number. */
    public nb v(long value) {
        return q(new byte[] {(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value}, 0, 4);
    }

    /** Appends an unsigned 32-bit number: a channel number. */
    public nb w(long value) {
        return v(value);
    }

    public void ensure(int more) {
        if (wpos + more > data.length) {
            data = Arrays.copyOf(data, Math.max(data.length * 2, wpos + more));
        }
    }
}
