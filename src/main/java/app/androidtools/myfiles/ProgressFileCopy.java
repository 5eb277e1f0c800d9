package app.androidtools.myfiles;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import net.schmizz.sshj.xfer.FileSystemFile;

/** A local file for an SCP upload whose reading reports progress. */
public class ProgressFileCopy extends FileSystemFile {
    public final int bufferSize;
    /**
     * bytesBefore and totalBytes place this file within the whole job, for the overall percent.
     */
    public final long bytesBefore, totalBytes;
    public final ProgressListener listener;

    public ProgressFileCopy(File file, int bufferSize, long bytesBefore, long totalBytes, ProgressListener listener) {
        super(file);
        this.bufferSize = bufferSize;
        this.bytesBefore = bytesBefore;
        this.totalBytes = totalBytes;
        this.listener = listener;
    }

    @Override
    public InputStream getInputStream() throws IOException {
        // getLength gives the file size, so the read that finishes the file reports with
        // transferred equal to fileSize.
        return new ProgressInputStream(super.getInputStream(), bufferSize, getLength(), bytesBefore, totalBytes, listener);
    }
}
