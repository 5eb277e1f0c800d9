package app.androidtools.myfiles;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import net.schmizz.sshj.xfer.FileSystemFile;

/** The local target of an SCP download whose writing reports progress. */
public class CopyProgressStream extends FileSystemFile {
    public final int bufferSize;
    /**
     * bytesBefore and totalBytes place this file within the whole job, for the overall percent.
     */
    public final long fileSize, bytesBefore, totalBytes;
    public final ProgressListener listener;

    public CopyProgressStream(File target, int bufferSize, long fileSize, long bytesBefore, long totalBytes, ProgressListener listener) {
        super(target);
        this.bufferSize = bufferSize;
        this.fileSize = fileSize;
        this.bytesBefore = bytesBefore;
        this.totalBytes = totalBytes;
        this.listener = listener;
    }

    @Override
    public OutputStream getOutputStream(boolean append) throws IOException {
        // Each stream counts from zero, even when append is true. The progress covers only bytes
        // written through this stream.
        return new ProgressOutputStream(super.getOutputStream(append), bufferSize, fileSize, bytesBefore, totalBytes, listener);
    }
}
