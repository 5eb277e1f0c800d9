package app.androidtools.myfiles;

import java.io.BufferedOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Counts the bytes written through it and reports them, at most once per myfiles.progressInterval ms. */
public class ProgressOutputStream extends FilterOutputStream {
    public final long fileSize, bytesBefore, totalBytes;
    public final ProgressListener listener;
    public long transferred = 0;
    public long lastReport = 0;

    public ProgressOutputStream(OutputStream out, int bufferSize, long fileSize, long bytesBefore, long totalBytes, ProgressListener listener) {
        // Counting happens when bytes enter the buffer. A report can therefore run ahead of what
        // reached the target until a flush.
        super(new BufferedOutputStream(out, bufferSize));
        this.fileSize = fileSize;
        this.bytesBefore = bytesBefore;
        this.totalBytes = totalBytes;
        this.listener = listener;
    }

    @Override
    public void write(int b) throws IOException {
        out.write(b);
        // If write throws, the byte is not counted.
        counted(1);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
        // len is counted as given, only after the write returned.
        counted(len);
    }

    public void counted(long n) {
        transferred += n;
        long now = System.currentTimeMillis();
        // A report is made when more than progressInterval ms have passed since the last one, and
        // always when the count reaches fileSize. With lastReport at 0, the first write always
        // reports.
        if (now - myfiles.progressInterval > lastReport || transferred == fileSize) {
            lastReport = now;
            listener.onTransferred(transferred, fileSize, bytesBefore, totalBytes);
        }
    }
}
