/*
 * Byte chunk provider that holds no data and keeps only a starting offset: it reports nothing
 * available and zero bytes left, and writes no bytes into a chunk.
 */
package app.androidtools.myfiles;

import com.hierynomus.smbj.io.ByteChunkProvider;

public class EmptyBuffer extends ByteChunkProvider {
    public EmptyBuffer(long offset) {
        this.offset = offset;
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public int bytesLeft() {
        return 0;
    }

    @Override
    public void prepareWrite(int i) {
    }

    @Override
    public int getChunk(byte[] bArr) {
        return 0;
    }
}
