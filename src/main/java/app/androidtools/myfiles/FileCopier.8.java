package app.androidtools.myfiles;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumSet;

import org.apache.commons.io.FilenameUtils;

/**
 * Copies local files and directory trees to the remote share and keeps counters and path lists for
 * one copy run. The lists decide which paths are skipped, counted or reported.
 */
public class FileCopier
{

    /**
     * Running totals for a scan. Each update is synchronized so concurrent callers do not lose
     * increments.
     */
    public static class CopyStats
    {
        public int fileCount;
        public int errorCount;
        public long fileBytes;
        public int dirCount;
        public long dirBytes;

        /**
         * Counts an entry against the directory totals, not the file totals.
         */
        public synchronized void addItem(long nFileLen) {
            this.dirCount++;
            this.dirBytes += nFileLen;
        }

        public synchronized void addError() {
            this.errorCount++;
        }

        public synchronized void addFile(long fileLen) {
            this.fileCount++;
            this.fileBytes += fileLen;
        }
    }

    public static long totalItems;
    public static long totalBytes;
    public static long elapsedTime;

    public androidx.appcompat.app.a dialog = null;
    public int dirCount = 0;
    public int fileCount = 0;
    public long bytesCopied = 0L;
    public Boolean failed;
    public String errorPath;
    public Boolean skipExisting;
    public Boolean keepExisting;
    public ArrayList processedPaths;
    public ArrayList existingPaths;
    public ArrayList completedPaths;
    public Context context;

    public class CopyTask extends AsyncTask {

        public String errorMessage = "";

        public CheckBox checkBox = null;
        public TextView titleView = null;
        public TextView pathView = null;
        public TextView percentView = null;
        public ProgressBar progressBar = null;
        public ImageView iconView = null;
        public ProgressBar fileProgress = null;
        public ProgressBar totalProgress = null;
        public int processedCount = 0;
        public Bitmap thumbnail = null;

        public boolean active;
        public int retryCount;

        // Copies a local file or directory tree to the remote share below sub_path
        public void copyRecursive(File path, String sub_path, String base_path) {
            // A separator is added only when sub_path is non-empty, so top-level items keep their
            // bare name. For example, "" and "a.txt" give "a.txt", while "docs" and "a.txt" give
            // "docs/a.txt".
            if (!sub_path.equals("")) if (!sub_path.endsWith(File.separator))
                sub_path = sub_path + File.separator;
            sub_path = sub_path + path.getName();
            if (path.isDirectory()) {
                // A folder is created and counted only when it does not exist yet, so dirCount
                // excludes folders that were already present.
                if (!myfiles.connectionController.share.folderExists(sub_path)) {
                    myfiles.connectionController.share.mkdir(sub_path);
                    dirCount++;
                }
                String[] fileList = path.list();
                if (fileList != null) {
                    logMessage("XXXYYYY -- ADRESAR " + path.getName() + " size: " + fileList.length);
                    for (int i = 0; i < fileList.length; i++) {
                        // The loop keeps going only while myfiles.destroyed is true. Once it is
                        // false, the remaining entries of this directory are skipped.
                        if (!myfiles.destroyed.booleanValue())
                            break;
                        String name = fileList[i];
                        File file = new File(path, name);

                        copyRecursive(file, sub_path, path.getName());

                    }
                    // If path.list() returns null, nothing inside the directory is copied and the
                    // method returns without touching it.
                    return;
                }
            } else if (path.canRead() && myfiles.destroyed) {
                String extension = FilenameUtils.getExtension(path.getName()).toLowerCase();
                // Only files whose extension is selected (or all, when nothing is selected)
                if (myfiles.selectedExtensions != null && (myfiles.selectedExtensions == null || (myfiles.selectedExtensions.size() != 0 && !myfiles.selectedExtensions.containsValue(extension))))
                    return;
                String file_path = sub_path;
                // A path in completedPaths is never copied twice in the same run.
                if (completedPaths.indexOf(file_path) != -1)
                    return;
                // This is the conflict branch. It is taken when the target exists, was not
                // recorded in existingPaths and keepExisting is false, or when the path was
                // already processed.
                if ((myfiles.connectionController.share.fileExists(file_path) && existingPaths.indexOf(file_path) <= -1 && !keepExisting) || processedPaths.indexOf(file_path) != -1) {
                    if (skipExisting) {
                        if (processedPaths.indexOf(file_path) == -1) {
                            processedCount++;
                            if (myfiles.destroyed && !isCancelled() && !myfiles.isPowerSaving(myfiles.appContext)) {
                                publishProgress(new String[]{"info", base_path, path.getName()});
                            }
                            processedPaths.add(file_path);
                            // Sets the run flag back to true, so skipping a file never halts the
                            // run.
                            myfiles.destroyed = Boolean.valueOf(true);
                            // A skipped file still counts toward the overall progress.
                            bytesCopied += path.length();
                            double perc = (double) bytesCopied / (double) totalBytes;
                            // Rounds to two decimals as a percentage. For example, 2,500,000 of
                            // 10,000,000 bytes gives 0.25, then 2500, then 25.0.
                            perc = Math.round(perc * 10000.0D) / 100.0D;
                            if (myfiles.destroyed && !isCancelled() && !myfiles.isPowerSaving(myfiles.appContext)) {
                                publishProgress(new String[]{String.valueOf(100), String.valueOf(perc)});
                            }
                        }
                    } else if (processedPaths.indexOf(file_path) == -1) {
                        // Target exists: stop and let the user decide
                        errorPath = file_path;
                        failed = Boolean.TRUE;
                        // Clearing the flag stops the copy loops. failed and errorPath tell the
                        // caller which file conflicted.
                        myfiles.destroyed = Boolean.FALSE;
                    }
                } else {
                    if (keepExisting && myfiles.connectionController.share.fileExists(file_path) && existingPaths.indexOf(file_path) == -1)
                        existingPaths.add(file_path);
                    thumbnail = decodeThumbnail(FileCopier.this, path);
                    processedCount++;
                    String title = path.getName();
                    long fileLen = path.length();
                    // 10485760 bytes is 10 MiB. Only files larger than this show their size in the
                    // title.
                    if (fileLen > 10485760L)
                        title = title + " (" + myfiles.formatFileSize(FileCopier.this.context, fileLen) + ")";
                    if (myfiles.destroyed && !isCancelled() && !myfiles.isPowerSaving(myfiles.appContext))
                        publishProgress(new String[]{"info", base_path, title});
                    FileInputStream fileInputStream = null;
                    ReadableByteChannel readableByteChannel = null;
                    WritableByteChannel writableByteChannel = null;
                    OutputStream out_stream = null;
                    SmbFileHandle file_handle;
                    try {
                        logMessage("XXXYYY -- myfiles.make_valid_path(file_path) " + myfiles.normalizePath(file_path));
                        // FILE_OVERWRITE_IF creates the target or truncates an existing one.
                        file_handle = myfiles.connectionController.share.openFile(myfiles.normalizePath(file_path), EnumSet.of(AccessMask.GENERIC_WRITE), null, ShareMode.DEFAULT, CreateDisposition.FILE_OVERWRITE_IF, null);
                        out_stream = file_handle.getOutputStream();
                        fileInputStream = new FileInputStream(path);
                        readableByteChannel = Channels.newChannel(fileInputStream);
                        writableByteChannel = Channels.newChannel(out_stream);
                        long size = path.length();
                        int bufferSize = 8192;
                        // The buffer is the smaller of 8192 and the file size, but at least 1
                        // byte.
                        if (size < bufferSize) {
                            // A zero-sized buffer would never report the end of the stream
                            bufferSize = Math.max(1, (int) path.length());
                        }
                        ByteBuffer buffer = ByteBuffer.allocateDirect(bufferSize);
                        long last_time = System.currentTimeMillis();
                        long fileCopied = 0L;
                        while (true) {
                            int readBytes = readableByteChannel.read(buffer);
                            // The loop ends at end of stream, or mid-file once the run flag turns
                            // false.
                            if (readBytes == -1 || !myfiles.destroyed)
                                break;
                            ((Buffer) buffer).flip();
                            writableByteChannel.write(buffer);
                            ((Buffer) buffer).clear();
                            fileCopied += readBytes;
                            long now = System.currentTimeMillis();
                            // Report progress at most once per delay interval
                            if (fileLen > 0L && totalBytes > 0L && now - myfiles.longPressDelay > last_time) {
                                int part_perc = 100;
                                if (fileLen > 0L)
                                    part_perc = (int) Math.round((double) fileCopied / (double) fileLen * 100.0D);
                                // The overall figure counts earlier files plus the part of this
                                // file copied so far.
                                double perc = (double) (bytesCopied + fileCopied) / (double) totalBytes;
                                perc = Math.round(perc * 10000.0D) / 100.0D;
                                if (myfiles.destroyed && !isCancelled() && !myfiles.isPowerSaving(myfiles.appContext)) {
                                    publishProgress(new String[]{String.valueOf(part_perc), String.valueOf(perc)});
                                }
                                last_time = now;
                            }
                        }
                        ((Buffer) buffer).flip();
                        // Writes out any bytes still left in the buffer, unless the run was
                        // stopped.
                        while (buffer.hasRemaining() && myfiles.destroyed) {
                            writableByteChannel.write(buffer);
                        }
                        out_stream.flush();
                        readableByteChannel.close();

                        if (writableByteChannel != null) {
                            writableByteChannel.close();
                        }
                        fileInputStream.close();
                        out_stream.close();
                        // A false flag here means the copy was interrupted, so the file on the
                        // share is incomplete.
                        if (!myfiles.destroyed) {
                            // Cancelled: remove the partially written file
                            file_handle.close();
                            if (myfiles.connectionController.share.fileExists(myfiles.normalizePath(file_path)))
                                myfiles.connectionController.share.deleteFile(myfiles.normalizePath(file_path));
                        } else {
                            // Reached only after a complete copy, so completedPaths and
                            // bytesCopied reflect whole files only.
                            if (completedPaths.indexOf(file_path) == -1)
                                completedPaths.add(file_path);
                            fileCount++;
                            bytesCopied += path.length();
                            double perc = (double) bytesCopied / (double) totalBytes;
                            perc = Math.round(perc * 10000.0D) / 100.0D;
                            if (myfiles.destroyed && !isCancelled() && !myfiles.isPowerSaving(myfiles.appContext)) {
                                publishProgress(new String[]{String.valueOf(100), String.valueOf(perc)});
                            }
                            // Keep the source file's modification time on the copy
                            FileTimeConverter ftc = FileTimeConverter.fromDate(new Date(path.lastModified()));
                            // Only the last-write time is set. The other times stay unchanged.
                            FileBasicInfo mFileBasicInfo = new FileBasicInfo(FileBasicInfo.UNCHANGED, FileBasicInfo.UNCHANGED, ftc, FileBasicInfo.UNCHANGED, 0L);
                            // The time is set before the handle is closed, while the handle is
                            // still usable.
                            file_handle.setBasicInfo(mFileBasicInfo);
                            file_handle.close();
                        }
                        try {
                            // A short pause between files. An interrupt is restored rather than
                            // swallowed.
                            Thread.sleep(20L);
                        } catch (InterruptedException interruptedException) {
                            Thread.currentThread().interrupt();
                        }
                        thumbnail = null;
                    } catch (IOException iOException2) {
                        // With skipExisting, a failed file is marked processed and the run goes
                        // on. Otherwise the run stops with errorPath set.
                        if (skipExisting) {
                            if (processedPaths.indexOf(file_path) == -1)
                                processedPaths.add(file_path);
                        } else if (processedPaths.indexOf(file_path) == -1) {
                            errorPath = file_path;
                            failed = Boolean.TRUE;
                            myfiles.destroyed = Boolean.FALSE;
                        }
                        // Keeps the last I/O error text for the caller to display.
                        errorMessage = iOException2.getMessage();
                    } finally {
                        // Closes again in every case, including after an exception. On the success
                        // path these objects may already be closed.
                        try {
                            if (readableByteChannel != null)
                                readableByteChannel.close();
                            if (writableByteChannel != null)
                                writableByteChannel.close();
                            if (fileInputStream != null)
                                fileInputStream.close();
                            if (out_stream != null)
                                out_stream.close();
                        } catch (IOException iOException) {
                            iOException.printStackTrace();
                        }
                    }
                }
            }
        }

    }
}
