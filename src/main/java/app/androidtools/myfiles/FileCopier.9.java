package app.androidtools.myfiles;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FilenameUtils;

public class FileCopier {

    public static long totalFileCount;
    public static long totalBytes;
    public static long totalDirCount;
    public static long lastProgressTime;
    public AlertDialog.Builder dialogBuilder = null;
    public AlertDialog dialog = null;
    public int dir_count = 0;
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
    public Activity activity;

    public static class TransferStats {
        public int copiedCount;
        public int directoryCount;
        public long copiedBytes;
        public int skippedCount;
        public long skippedBytes;

        public synchronized void addSkipped(long size) {
            skippedCount++;
            skippedBytes += size;
        }

        public synchronized void addDirectory() {
            directoryCount++;
        }

        public synchronized void addCopied(long size) {
            copiedCount++;
            copiedBytes += size;
        }
    }

    public class CopyTask extends AsyncTask {

        public boolean active;
        public int retry_count;
        public String error_message = "";
        public TextView title = null;
        public TextView message = null;
        public CheckBox show_message = null;
        public TextView source_info = null;
        public TextView destination_info = null;
        public TextView current_progress_text = null;
        public ProgressBar current_progress_bar = null;
        public ImageView action_image = null;
        public ProgressBar overall_progress_bar = null;
        public ProgressBar file_progress_bar = null;
        public int progress_status = 0;
        public Bitmap target_bitmap = null;

        public void copyEntry(String source_path, boolean is_dir, String target_path, String entry_name)  {

            // Makes sure the target ends with a separator so names can be appended directly.
            if (!target_path.equals("") && !target_path.endsWith(File.separator)) {
                target_path = target_path + File.separator;
            }
            // Without an open file listing and channel nothing can be copied, so the call does
            // nothing.
            if (myfiles.connectionController.sftpFiles == null || myfiles.connectionController.sftpChannel == null) {
                return;
            }

            if (is_dir) {

                try {
                    String file_name = myfiles.getLastPathSegment(source_path);
                    source_path = myfiles.normalizePath(source_path);
                    String file_path = target_path + file_name;
                    File directory = new File(file_path);
                    // A new folder is counted only when it is actually created here; an existing
                    // one is reused without being counted.
                    if (!directory.exists()) {
                        directory.mkdir();
                        dir_count++;
                    }

                    List<DirEntry> fileList = myfiles.connectionController.sftpFiles.listFiles(source_path);

                    String cwd = "";
                    if (fileList != null && fileList.size() > 0) {
                        for (int i = 0; i < fileList.size(); i++) {
                            // The loop only continues while myfiles.destroyed is true; any step
                            // that sets it false ends the walk of this directory.
                            if (myfiles.destroyed == false) {
                                break;
                            }
                            cwd = fileList.get(i).getName();
                            // The listing can include the current and parent entries, and
                            // following them would recurse without end.
                            if (".".equals(cwd) || "..".equals(cwd)) {
                                continue;
                            }

                            if (fileList.get(i) != null && myfiles.destroyed == true) {
                                boolean isDir = fileList.get(i).isDirectory();
                                String pathName = fileList.get(i).getPath();
                                // Entries whose stat returns null are skipped rather than recursed
                                // into.
                                FileStat fileStat = myfiles.connectionController.sftpFiles.stat(pathName);
                                if (fileStat != null) {
                                    copyEntry(pathName, isDir, file_path, file_name);
                                }
                            }
                        }
                    }

                } catch (IOException e) {}
            }
            else {

                if (myfiles.destroyed == true) {

                    String file_name = myfiles.getLastPathSegment(source_path);

                    String ext = FilenameUtils.getExtension(file_name).toLowerCase();
                    // A null or empty extension set lets every file through; otherwise the
                    // lower-cased extension must be one of its values.
                    if (myfiles.selectedExtensions == null) {
                        // no extension filter set
                    }
                    else if (myfiles.selectedExtensions != null && (myfiles.selectedExtensions.size() == 0 || myfiles.selectedExtensions.containsValue(ext))) {
                        // extension passes the filter
                    }
                    else {
                        return;
                    }

                    String file_path = target_path + file_name;

                    File entry = new File(file_path);
                    file_path = entry.getAbsolutePath();

                    long fileSize = 0;
                    long fileTime = 0;

                    try {

                        FileStat fileStat = myfiles.connectionController.sftpFiles.stat(myfiles.normalizePath(source_path));
                        if (fileStat != null) {
                            fileSize = fileStat.getSize();
                            fileTime = fileStat.getModifiedSeconds();
                            fileTime = fileTime * 1000;
                        }
                        else {
                            return;
                        }

                        FileCopier.logMessage("XXXYYY -- fileSize  " + fileSize);

                        // A path already in completedPaths was fully copied earlier and is left
                        // untouched.
                        if (completedPaths.indexOf(file_path) != -1) {
                            return;
                        }

                        // A file counts as a clash when it already exists on disk and was not
                        // recorded in existingPaths while keepExisting is off, or when its path
                        // was already handled in processedPaths; clashes never reach the download
                        // below.
                        if ((entry.exists() && existingPaths.indexOf(file_path) == -1 && keepExisting == false) || processedPaths.indexOf(file_path) != -1) {
                            // With skipExisting set, a clash is recorded once and its size still
                            // goes into bytesCopied, so the overall percentage keeps moving toward
                            // 100 as if the file had been copied.
                            if (skipExisting == true) {
                                if (processedPaths.indexOf(file_path) == -1) {
                                    progress_status++;
                                    // Progress is published only while the copy runs, the task is
                                    // not cancelled and power saving is off.
                                    if (myfiles.destroyed == true && isCancelled() == false && myfiles.isPowerSaving(myfiles.appContext) == false) {
                                        publishProgress(new String[] { "info", entry_name, file_name });
                                    }

                                    processedPaths.add(file_path);

                                    myfiles.destroyed = true;
                                    bytesCopied += fileSize;
                                    // Percentage rounded to two decimals, e.g. 1,234,567 of
                                    // 10,000,000 bytes gives round(1234.567) / 100 = 12.35.
                                    double bytes_percent = Math.round(((double)bytesCopied / (double)totalBytes) * 10000.0) / 100.0;

                                    if (myfiles.destroyed == true && isCancelled() == false && myfiles.isPowerSaving(myfiles.appContext) == false) {
                                        publishProgress(new String[] { "" + 100, "" + bytes_percent });
                                    }
                                }
                            }
                            else {
                                // Without skipExisting, the first clash stores its path in
                                // errorPath, marks failed and clears myfiles.destroyed, which
                                // stops every later step that checks it.
                                if (processedPaths.indexOf(file_path) == -1) {
                                    errorPath = file_path;
                                    failed = true;
                                    myfiles.destroyed = false;
                                }
                            }
                            return;
                        }
                        // With keepExisting set, an existing target is remembered in existingPaths
                        // so the clash test above lets it through and it is downloaded over the
                        // old file.
                        if ((entry.exists() && keepExisting == true) && existingPaths.indexOf(file_path) == -1) {
                            existingPaths.add(file_path);
                        }

                        target_bitmap = null;

                        progress_status++;
                        // Stops when this file would fill or exceed myfiles.totalSize given what
                        // is already copied; the error text reports the space left and this file's
                        // size.
                        if (myfiles.totalSize - (bytesCopied + fileSize) <= 0) {
                            errorPath = file_path;
                            failed = true;
                            myfiles.destroyed = false;

                            error_message = context.getResources().getString(R.string.error_memory_size);
                            error_message = error_message.replace("[memory_size]", myfiles.formatFileSize(context, myfiles.totalSize - bytesCopied));
                            error_message = error_message.replace("[file_size]", myfiles.formatFileSize(context, fileSize));

                            return;
                        }

                        // Only files over 10 MiB (10,485,760 bytes) get their size appended to the
                        // name shown in the progress dialog.
                        if (fileSize > 1024 * 1024 * 10) {
                            file_name += " (" + myfiles.formatFileSize(context, fileSize) + ")";
                        }
                        if (myfiles.destroyed == true && isCancelled() == false && myfiles.isPowerSaving(myfiles.appContext) == false) {
                            publishProgress(new String[] { "info", entry_name, file_name });
                        }

                    }
                    catch (IOException e) {

                        errorPath = file_path;
                        failed = true;
                        myfiles.destroyed = false;

                        error_message = e.getMessage();
                        return;

                    }

                    try {

                        FileCopier.logMessage("XXXYYY -- myfiles.make_valid_path(source_path) " + myfiles.normalizePath(source_path));
                        FileCopier.logMessage("XXXYYY -- myfiles.make_valid_path(file_path) " + myfiles.normalizePath(file_path));

                        boolean matched = true;

                        try {

                            final ProgressListener dirProgressFunction = (progressBytes, progressBytesPercent) -> {
                                publishDirProgress(progressBytes, progressBytesPercent);
                            };

                            // The stream writes to the target file in 8192-byte chunks and reports
                            // progress against the running bytesCopied and the grand total
                            // totalBytes.
                            final CopyProgressStream stream = new CopyProgressStream(entry, 8192, fileSize, bytesCopied, totalBytes, dirProgressFunction);
                            // The remote path is wrapped in double quotes, and U+FFFD replacement
                            // characters become "?" before the download.
                            myfiles.connectionController.sftpChannel.download(("\"" + source_path.replace("\uFFFD", "?") + "\""), stream);

                        } catch (Exception e)  {

                            // A failed download leaves matched false, so the partial target file
                            // is deleted below; errorPath and failed are only set if nothing else
                            // stopped the copy first.
                            matched = false;
                            if (myfiles.destroyed == true) {
                                errorPath = file_path;
                                failed = true;
                                myfiles.destroyed = false;

                                error_message = e.getMessage();
                                FileCopier.logMessage("XXXYYY -- ERROR() " + e.getMessage());
                            }
                        }

                        // Only a download that finished while the copy was still running is
                        // counted, dated and handed to the media scanner; any other outcome
                        // deletes the target file.
                        if (myfiles.destroyed == true && matched == true) {
                            if (completedPaths.indexOf(entry.getAbsolutePath()) == -1) {
                                completedPaths.add(entry.getAbsolutePath());
                            }
                            fileCount++;
                            bytesCopied += fileSize;
                            // The remote modification time is in seconds and was scaled to
                            // milliseconds above; a zero time leaves the local file's time as
                            // written.
                            if (fileTime > 0) {
                                entry.setLastModified(fileTime);
                            }

                            String url = URLConnection.getFileNameMap().getContentTypeFor(entry.getName());
                            MediaScannerConnection.scanFile(myfiles.appContext, new String[] { entry.getPath() }, new String[] { url }, null);
                        }
                        else {
                            entry.delete();
                        }

                        try {
                            // Short pause between files; an interrupt is passed back to the thread
                            // instead of being dropped.
                            Thread.sleep(20L);
                        }
                        catch (InterruptedException ie) {
                            // Restore interrupted state...
                            Thread.currentThread().interrupt();
                        }

                        target_bitmap = null;

                    }
                    catch (Exception e) {

                        // With skipExisting set, a failure in this block only marks the path as
                        // handled, so the walk goes on with the next file.
                        if (skipExisting == true) {
                            if (processedPaths.indexOf(file_path) == -1) {
                                processedPaths.add(file_path);
                            }
                        } else {
                            if (processedPaths.indexOf(file_path) == -1) {
                                errorPath = file_path;
                                failed = true;
                                myfiles.destroyed = false;
                            }
                        }

                        error_message = e.getMessage();
                    }
                }
            }
        }
    }

} // end of class
