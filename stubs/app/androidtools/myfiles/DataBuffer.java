package app.androidtools.myfiles;

import java.util.Arrays;

/** Stand-in for smbj's Buffer: bytes written at the end and read from the front. */
public class DataBuffer {
    public byte[] data = new byte[32];
    public int readPos;
    public int writePos;

    public static class BufferException extends Exception {
        public BufferException(String message) {
            super(message);
        }
    }

    public DataBuffer() {
    }

    public DataBuffer(byte[] bytes) {
        data = bytes.clone();
        writePos = bytes.length;
    }

    public void putRawBytes(byte[] bytes) {
        if (writePos + bytes.length > data.length) {
            data = Arrays.copyOf(data, Math.max(data.length * 2, writePos + bytes.length));
        }
        System.arraycopy(bytes, 0, data, writePos, bytes.length);
        writePos += bytes.length;
    }

    public void readFully(byte[] bytes) throws BufferException {
        if (writePos - readPos < bytes.length) {
            throw new BufferException("Underflow: " + bytes.length + " bytes wanted, " + (writePos - readPos) + " left");
        }
        System.arraycopy(data, readPos, bytes, 0, bytes.length);
        readPos += bytes.length;
    }

    public byte[] readBytes(int length) throws BufferException {
        byte[] bytes = new byte[length];
        readFully(bytes);
        return bytes;
    }

    /** The bytes not read yet. */
    public byte[] getCompactData() {
        return Arrays.copyOfRange(data, readPos, writePos);
    }
}
