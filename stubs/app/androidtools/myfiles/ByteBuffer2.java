package app.androidtools.myfiles;

/** Stand-in for smbj's ByteChunkProvider: a source of data chunks at an offset. */
public abstract class ByteBuffer2 {
    public long offset;

    public abstract boolean isEndOfStream();

    public abstract int getRemaining();

    public abstract int read(byte[] bytes);

    public abstract void skip(int count);
}
