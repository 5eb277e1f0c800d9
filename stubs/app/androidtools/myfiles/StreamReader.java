package app.androidtools.myfiles;

import java.io.EOFException;

/**
 * Stand-in for ExoPlayer's ExtractorInput over bytes in memory: reads that look ahead from a peek
 * position. M, C and j are the minified names of peekFully, advancePeekPosition and
 * resetPeekPosition.
 */
public class StreamReader {
    public final byte[] data;
    public int position;
    public int peekPosition;

    public StreamReader(byte[] data) {
        this.data = data;
    }

    /** Copies up to length bytes at the peek position and moves past them; the count copied. */
    public int peek(byte[] target, int offset, int length) {
        // At the end this returns 0, unlike ExoPlayer's peek, which returns C.RESULT_END_OF_INPUT.
        int count = Math.min(length, data.length - peekPosition);
        System.arraycopy(data, peekPosition, target, offset, count);
        peekPosition += count;
        return count;
    }

    public void peekFully(byte[] target, int offset, int length) throws EOFException {
        if (peekPosition + length > data.length) {
            throw new EOFException();
        }
        peek(target, offset, length);
    }

    public void M(byte[] target, int offset, int length) throws EOFException {
        peekFully(target, offset, length);
    }

    public void advancePeekPosition(int length) throws EOFException {
        if (peekPosition + length > data.length) {
            throw new EOFException();
        }
        peekPosition += length;
    }

    public void C(int length) throws EOFException {
        advancePeekPosition(length);
    }

    public void resetPeekPosition() {
        peekPosition = position;
    }

    public void j() {
        resetPeekPosition();
    }
}
