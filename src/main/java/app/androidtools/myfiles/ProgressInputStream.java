package app.androidtools.myfiles;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Counts the bytes read through it and reports them, at most once per myfiles.progressInterval ms. */
public class ProgressInputStream extends FilterInputStream {
    public final long fileSize, bytesBefore, totalBytes;
    public final ProgressListener listener;
    public long transferred = 0;
    public long lastReport = 0;

    public ProgressInputStream(InputStream in, int bufferSize, long fileSize, long bytesBefore, long totalBytes, ProgressListener listener) {
        // Reads go through a buffer of bufferSize. The counting sees the caller's reads from that
        // buffer.
        super(new BufferedInputStream(in, bufferSize));
        this.fileSize = fileSize;
        this.bytesBefore = bytesBefore;
        this.totalBytes = totalBytes;
        this.listener = listener;
    }

    @Override
    public int read() throws IOException {
        // skip is not overridden, so skipped bytes are not counted.
        int b = in.read();
        // The -1 at end of stream is not counted.
        if (b >= 0) counted(1);
        return b;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int n = in.read(b, off, len);
        // 0 or -1 adds nothing.
        if (n > 0) counted(n);
        return n;
    }

    public void counted(long n) {
        transferred += n;
        long now = System.currentTimeMillis();
        // A report is made when more than progressInterval ms have passed since the last one, and
        // always when the count reaches fileSize. With lastReport at 0, the first read always
        // reports.
        if (now - myfiles.progressInterval > lastReport || transferred == fileSize) {
            lastReport = now;
            listener.onTransferred(transferred, fileSize, bytesBefore, totalBytes);
        }
    }
}
