package app.androidtools.myfiles;

/** Stand-in for the buffer limits that a configuration update carries. */
public class BufferLimits {
    public final int minBufferSize;
    public final int maxBufferSize;

    public BufferLimits(int minBufferSize, int maxBufferSize) {
        this.minBufferSize = minBufferSize;
        this.maxBufferSize = maxBufferSize;
    }
}
