package app.androidtools.myfiles;

public class EmptyBuffer extends ByteBuffer2 {
    public EmptyBuffer(long offset) {
        this.offset = offset;
    }

    @Override
    public boolean isEndOfStream() {
        return false;
    }

    @Override
    public int getRemaining() {
        return 0;
    }

    @Override
    public void skip(int i) {
    }

    @Override
    public int read(byte[] bArr) {
        return 0;
    }
}
