package app.androidtools.myfiles;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.ParcelFileDescriptor;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;
import java.util.ArrayList;

import org.apache.commons.io.FilenameUtils;

/**
 * Copies a file or directory tree and records per-path outcomes in completedPaths, existingPaths
 * and processedPaths, which are shared across calls for one copy job.
 */
public class FileCopier {

    public androidx.appcompat.app.a dialog = null;

    public Context context;
    public int dirCount = 0;
    public int fileCount = 0;
    public long bytesCopied = 0;
    public Boolean failed;
    public String errorPath;
    public ArrayList completedPaths;
    public ArrayList existingPaths;
    public ArrayList processedPaths;
    public Boolean keepExisting;
    public Boolean skipExisting;

    public static long totalBytes = 0;
    public static long elapsedTime;
    public static long totalItems = 0;

    public class CopyTask extends AsyncTask<String, String, String> {

        public String errorMessage = "";

        public CheckBox checkBox = null;
        public TextView titleView2 = null;
        public TextView pathView = null;
        public TextView percentView = null;
        public ProgressBar progressBar = null;
        public ImageView iconView = null;
        public boolean active;
        public int retryCount;
        public ProgressBar totalProgress = null;
        public ProgressBar fileProgress = null;
        public int processedCount = 0;

        public Bitmap thumbnail = null;

        // Recursively copies src to dest, reporting progress as it goes.
        public void copyTree(File src, File dest, String parentPath)
        {
            try {
                if (src.isDirectory()) {
                    // if the directory does not yet exist we first create it in the destination directory
                    if (!dest.exists()){
                        dest.mkdir();
                        dirCount++;
                    }

                    String list[] = src.list();
                    if (list != null) {
                        // then for each child of the source directory we recursively call ourselves
                        logMessage("XXXYYYY -- ADRESAR " + src.getName() + " size: " + list.length);
                        // The loop runs only while myfiles.destroyed is true, so once a failure
                        // sets it to false the remaining children are not visited.
                        for (int i=0; i < list.length && myfiles.destroyed; i++) {
                            String dest1 = list[i];
                            File srcFile = new File(src, dest1);
                            File destFile = new File(dest, dest1);

                            // the recursive call to this method
                            copyTree(srcFile, destFile, dest.getName());
                        }
                    }

                } else {
                    // if "src" is not a directory then it must be a regular file
                    // and we simply do a copy operation
                    if (!src.canRead() || !myfiles.destroyed) { // catch if we don't have read permission
                        return;
                    }
                    String inExt = FilenameUtils.getExtension(src.getName()).toLowerCase();
                    // The outer non-null check makes the inner null test always false, so a file
                    // is filtered out only when the selection is non-empty and lacks its
                    // lowercased extension.
                    if (myfiles.selectedExtensions != null && (myfiles.selectedExtensions == null ||
                            (myfiles.selectedExtensions.size() > 0 && !myfiles.selectedExtensions.containsValue(inExt)))) {
                        return;
                    }

                    // A destination already in completedPaths was copied earlier in this job and
                    // is left as it is, so a repeated pass over the same tree does not copy it
                    // twice.
                    if (completedPaths.indexOf(dest.getAbsolutePath()) == -1) {
                        // && binds tighter than ||, so this branch is taken either for an existing
                        // destination not yet recorded and not kept, or for any path already in
                        // processedPaths.
                        if (dest.exists() && existingPaths.indexOf(dest.getAbsolutePath()) <= -1 && !keepExisting
                                || processedPaths.indexOf(dest.getAbsolutePath()) != -1) {
                            // With skipExisting the file is counted as done, its size is added to
                            // bytesCopied and the overall percentage still advances, but nothing
                            // is written.
                            if (skipExisting) {
                                if (processedPaths.indexOf(dest.getAbsolutePath()) == -1) {
                                    processedCount = processedCount + 1;
                                    if (myfiles.destroyed && !isCancelled() && !myfiles.isPowerSaving(myfiles.appContext)) {publishProgress("info", parentPath, src.getName());}
                                    processedPaths.add(dest.getAbsolutePath());
                                    // The flag is set back to true after a skip, so one skipped
                                    // file does not stop the rest of the walk.
                                    myfiles.destroyed = true;
                                    bytesCopied = bytesCopied + src.length();
                                    // Overall percent to two decimals, for example 1,234,567 of
                                    // 10,000,000 bytes gives round(1234.567) / 100 = 12.35. If
                                    // totalBytes is zero the division yields infinity or NaN.
                                    double percent = (double) Math.round(((double) bytesCopied / (double) totalBytes) * 10000.0) / 100.0;
                                    if (myfiles.destroyed && !isCancelled() && !myfiles.isPowerSaving(myfiles.appContext)) {publishProgress(String.valueOf(100), String.valueOf(percent));}
                                }
                            } else {
                                // Without skipExisting the first conflict is recorded in errorPath
                                // and failed, and clearing the flag ends the walk.
                                if (processedPaths.indexOf(dest.getAbsolutePath()) == -1) {
                                    errorPath = dest.getAbsolutePath();
                                    failed = true;
                                    myfiles.destroyed = false;
                                }
                            }
                            return;
                        }
                        else {
                            // With keepExisting an existing destination is recorded once and then
                            // overwritten by the copy below.
                            if (keepExisting && dest.exists() && existingPaths.indexOf(dest.getAbsolutePath()) == -1) {
                                existingPaths.add(dest.getAbsolutePath());
                            }
                            thumbnail = decodeThumbnail(FileCopier.this, src);

                            processedCount = processedCount + 1;
                            // Aborts before opening any stream when the remaining space, totalSize
                            // minus the bytes already copied, would not cover this file. An exact
                            // fit is also treated as too large because the test is <= 0.
                            if (myfiles.totalSize - (bytesCopied  + src.length()) <= 0) {
                                errorPath = dest.getAbsolutePath();
                                failed = true;
                                myfiles.destroyed = false;
                                String message = context.getResources().getString(R.string.error_memory_size);
                                // The [memory_size] and [file_size] placeholders in the resource
                                // string are replaced with formatted sizes.
                                errorMessage = message.replace("[memory_size]", myfiles.formatFileSize(context, myfiles.totalSize - bytesCopied))
                                        .replace("[file_size]", myfiles.formatFileSize(context, src.length()));
                                return;
                            }
                            String fileName = src.getName();
                            // Files over 10 MiB (10,485,760 bytes) show their size next to the
                            // name in the progress line.
                            if (src.length() > 1024 * 1024 * 10) {
                                fileName = fileName + " (" + myfiles.formatFileSize(context, src.length()) + ")";
                            }
                            if (myfiles.destroyed && !isCancelled() && !myfiles.isPowerSaving(myfiles.appContext)) {publishProgress("info", parentPath, fileName);}

                            ReadableByteChannel inputChannel = null;
                            WritableByteChannel outputChannel = null;
                            FileInputStream inStream = null;
                            FileOutputStream outStream = null;
                            ParcelFileDescriptor pfdOutput = null;
                            FileDescriptor fd = null;
                            ByteBuffer buffer = null;
                            try {
                                long totalLength = src.length();
                                inStream = new FileInputStream(src);
                                outStream = new FileOutputStream(dest);
                                inputChannel = Channels.newChannel(inStream);
                                outputChannel = Channels.newChannel(outStream);
                                long transferred = 0;
                                double percent = 0;
                                int pos_percent = 0;
                                // The destination is also opened through the content resolver so
                                // its descriptor can be synced. When that returns null, the
                                // FileOutputStream descriptor is used instead.
                                pfdOutput = context.getContentResolver().openFileDescriptor(Uri.fromFile(dest), "rw");
                                // Get a file descriptor from the result.
                                fd = pfdOutput != null ? pfdOutput.getFileDescriptor() : outStream.getFD();

                                if (fd != null) {
                                    // A 16 KiB direct buffer is reused for every read. Each chunk
                                    // is flipped, written and cleared, so the buffer is empty at
                                    // the start of each read.
                                    buffer = ByteBuffer.allocateDirect(16 * 1024);
                                    int bytesRead = 0;
                                    long now = System.currentTimeMillis();
                                    long last = now;
                                    while ((bytesRead = inputChannel.read(buffer)) != -1) {
                                        // A cleared flag stops the copy mid-file. The partial
                                        // destination is then deleted below because the flag is
                                        // still false.
                                        if (myfiles.destroyed) {
                                            ((Buffer) buffer).flip();
                                            outputChannel.write(buffer);
                                            ((Buffer) buffer).clear();
                                            transferred = transferred + bytesRead;
                                        } else {
                                            break;
                                        }
                                        now = System.currentTimeMillis();
                                        // Progress is throttled to at most one update per
                                        // longPressDelay milliseconds, and it is skipped when the
                                        // file or the total is empty, which avoids dividing by
                                        // zero.
                                        if (totalLength > 0 && totalBytes > 0 && ((now - myfiles.longPressDelay) > last) ) {
                                            // The first value is this file's percent, for example
                                            // 4 MiB of 8 MiB gives 50. The second value is the
                                            // job-wide percent to two decimals.
                                            percent = totalLength > 0 ? ((double) transferred / (double) totalLength) * 100 : 100;
                                            pos_percent = (int) Math.round(percent);
                                            percent = (double) Math.round(((double) (bytesCopied + transferred) / (double) totalBytes) * 10000.0) / 100.0;
                                            if (myfiles.destroyed && !isCancelled() && !myfiles.isPowerSaving(myfiles.appContext)) {publishProgress(String.valueOf(pos_percent), String.valueOf(percent));}
                                            last = now;
                                        }
                                    }

                                    ((Buffer) buffer).flip();
                                    while (buffer.hasRemaining() && myfiles.destroyed) {
                                        outputChannel.write(buffer);
                                    }
                                    outStream.flush();
                                    try {
                                        // sync forces the written data to the storage device. A
                                        // failure is treated like a copy error, with skipExisting
                                        // deciding whether it is skipped or fatal.
                                        fd.sync();
                                    } catch (IOException e) {
                                        if (skipExisting) {
                                            if (processedPaths.indexOf(dest.getAbsolutePath()) == -1) {
                                                processedPaths.add(dest.getAbsolutePath());
                                            }
                                        } else {
                                            if (processedPaths.indexOf(dest.getAbsolutePath()) == -1) {
                                                errorPath = dest.getAbsolutePath();
                                                failed = true;
                                                myfiles.destroyed = false;
                                            }
                                        }
                                        errorMessage = e.getMessage();
                                    }
                                    inputChannel.close();
                                    if (outputChannel != null) {
                                        outputChannel.close();
                                    }
                                    inStream.close();
                                    outStream.close();
                                    if (pfdOutput != null) {
                                        pfdOutput.close();
                                    }
                                    // Success only counts while the flag is still true.
                                    // bytesCopied grows here, not during the loop, because the
                                    // loop reports bytesCopied + transferred for this file.
                                    if (myfiles.destroyed) {
                                        if (completedPaths.indexOf(dest.getAbsolutePath()) == -1) {
                                            completedPaths.add(dest.getAbsolutePath());
                                        }
                                        fileCount = fileCount + 1;
                                        bytesCopied = bytesCopied + src.length();
                                        // The modification time is copied so the destination keeps
                                        // the source timestamp.
                                        dest.setLastModified(src.lastModified());
                                        percent = (double) Math.round(((double) bytesCopied / (double) totalBytes) * 10000.0) / 100.0;
                                        if (myfiles.destroyed && !isCancelled() && !myfiles.isPowerSaving(myfiles.appContext)) {publishProgress(String.valueOf(100), String.valueOf(percent));}
                                        String mime = URLConnection.getFileNameMap().getContentTypeFor(dest.getName());
                                        String[] paths = new String[] {dest.getPath()};
                                        String[] mimes = new String[] { mime };
                                        // Registers the new file with the media scanner. The MIME
                                        // type is guessed from the name and may be null.
                                        MediaScannerConnection.scanFile(myfiles.appContext, paths, mimes, null);
                                    } else {
                                        dest.delete();
                                    }
                                    try {
                                        // A short pause between files. If the sleep is
                                        // interrupted, the interrupt status is restored for the
                                        // caller.
                                        Thread.sleep(20);
                                    } catch (InterruptedException e) {
                                        Thread.currentThread().interrupt();
                                    }
                                    thumbnail = null;

                                } else {
                                    errorPath = dest.getAbsolutePath();
                                    failed = true;
                                    myfiles.destroyed = false;
                                    errorMessage = "Error FileDescriptor !";
                                }
                            } catch (IOException exp) {
                                if (skipExisting) {
                                    if (processedPaths.indexOf(dest.getAbsolutePath()) == -1) {
                                        processedPaths.add(dest.getAbsolutePath());
                                    }
                                } else {
                                    if (processedPaths.indexOf(dest.getAbsolutePath()) == -1) {
                                        errorPath = dest.getAbsolutePath();
                                        failed = true;
                                        myfiles.destroyed = false;
                                    }
                                }
                                errorMessage = exp.getMessage();
                            } finally {
                                // The streams may already be closed above. Closing them again is
                                // harmless for Java streams, and each is retried on its own so one
                                // failure does not leave another open.
                                try {
                                    if (inputChannel != null) {
                                        inputChannel.close();
                                    }
                                    if (outputChannel != null) {
                                        outputChannel.close();
                                    }
                                    if (inStream != null) {
                                        inStream.close();
                                    }
                                    if (outStream != null) {
                                        outStream.close();
                                    }
                                } catch (IOException exp) {
                                    exp.printStackTrace();
                                } finally {
                                    if (inputChannel != null) {
                                        try {
                                            inputChannel.close();
                                        } catch (IOException exp) {
                                            exp.printStackTrace();
                                        }
                                    }
                                    if (outputChannel != null) {
                                        try {
                                            outputChannel.close();
                                        } catch (IOException exp) {
                                            exp.printStackTrace();
                                        }
                                    }
                                    if (inStream != null) {
                                        try {
                                            inStream.close();
                                        } catch (IOException exp) {
                                            exp.printStackTrace();
                                        }
                                    }
                                    if (outStream != null) {
                                        try {
                                            outStream.close();
                                        } catch (IOException exp) {
                                            exp.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        return;
                    }
                }
            } catch (Throwable th) {
                // Every throwable, checked ones included, leaves this method unchecked, so the
                // signature needs no throws clause.
                throw rethrowUnchecked(th);
            }
        }

    }

    /**
     * Counters that any thread may update. Each method is synchronized so paired count and byte
     * updates stay consistent.
     */
    public static class CopyStats{
        public int dirCount;
        public int fileCount;
        public int errorCount;
        public long dirBytes;
        public long fileBytes;

        public synchronized void addItem(long size) {
            dirCount++;
            dirBytes += size;
        }
        public synchronized void addFile(long size) {
            fileCount++;
            fileBytes += size;
        }
        public synchronized void addError() {
            errorCount++;
        }
    }
}
