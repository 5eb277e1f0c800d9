package app.androidtools.myfiles;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.attribute.BasicFileAttributes;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.commons.io.FilenameUtils;

public class FileCopier {

    public static long totalItems, totalBytes, copyLimit, elapsedTime;
    public String errorPath;
    public Boolean skipExisting, keepExisting, failed;
    public ArrayList existingPaths, processedPaths, completedPaths;
    public Context context;
    public androidx.appcompat.app.a dialog = null;
    public int dirCount = 0, fileCount = 0;
    public long bytesCopied = 0;

    public static class CopyStats {

        public int fileCount, errorCount, dirCount;
        public long fileBytes, dirBytes;

        public synchronized void addError() {
            this.errorCount++;
        }

        public synchronized void addItem(long totalBytes) {
            this.dirCount++;
            this.dirBytes+= totalBytes;
        }

        public synchronized void addFile(long totalBytes) {
            this.fileCount++;
            this.fileBytes+= totalBytes;
        }
    }

    public class CopyTask extends AsyncTask<File, String, Void> {

        public String errorMessage = "";
        public boolean active;
        public CheckBox checkBox = null;
        public TextView titleView2 = null, pathView = null, percentView = null;
        public ProgressBar progressBar = null;
        public ImageView iconView = null;
        public ProgressBar totalProgress = null;
        public ProgressBar fileProgress = null;
        public int processedCount = 0, retryCount;
        public Bitmap thumbnail = null;
        
        public void copyRecursive(File startFile, String destDir, String parentName) {
            if (!destDir.equals("")) {
                if (!destDir.endsWith(File.separator)) destDir+= File.separator;
            }
            RemoteConnection connection = myfiles.connection;
            if (connection.sftpFiles != null && connection.sftpChannel != null) {
                if (startFile.isDirectory()) {
                    try {
                        destDir+= startFile.getName();
                        if (myfiles.connection.sftpFiles.stat(myfiles.normalizePath(destDir)) == null) {
                            myfiles.connection.sftpFiles.mkdir(myfiles.normalizePath(destDir));
                            dirCount++;
                        }
                        
                        String[] filesInDir = startFile.list();
                        if (filesInDir != null) {
                            logMessage("XXXYYYY -- ADRESAR "+startFile.getName()+" size: "+filesInDir.length);
                            // The loop only continues while myfiles.destroyed is true; a failure
                            // elsewhere sets it false, which stops every remaining sibling and
                            // every enclosing recursion level.
                            for (int i = 0; i < filesInDir.length && myfiles.destroyed; ++i) {
                                File file = new File(startFile, filesInDir[i]);
                                copyRecursive(file, destDir, startFile.getName());
                            }  
                        }
                    } catch (IOException e) {
                    }
                } else if (startFile.canRead() && myfiles.destroyed) {
                    String filePath = destDir + startFile.getName();
                    String fileExt = FilenameUtils.getExtension(startFile.getName()).toLowerCase();
                    if (myfiles.selectedExtensions == null || (myfiles.selectedExtensions != null && (myfiles.selectedExtensions.size() == 0 || myfiles.selectedExtensions.containsValue(fileExt))))
                    try {
                        if (FileCopier.this.completedPaths.indexOf(filePath) != -1) {
                            return;
                        }
                        // File already exists on the remote side: skip it or stop with an error
                        if (myfiles.connection.sftpFiles.stat(myfiles.normalizePath(filePath)) != null && FileCopier.this.existingPaths.indexOf(filePath) <= -1 && !FileCopier.this.keepExisting || FileCopier.this.processedPaths.indexOf(filePath) != -1) {
                            // With skipExisting the file still counts toward bytesCopied so the
                            // overall percentage reaches 100 even when nothing is uploaded.
                            if (FileCopier.this.skipExisting) {
                                if (FileCopier.this.processedPaths.indexOf(filePath) == -1) {
                                    processedCount++;
                                    if (myfiles.destroyed && !isCancelled() && ! myfiles.isPowerSaving(myfiles.appContext))
                                        publishProgress("info", parentName, startFile.getName());
                                    FileCopier.this.processedPaths.add(filePath);
                                    // Keeps the copy running after a skipped file, since the loop
                                    // and later checks stop as soon as this flag is false.
                                    myfiles.destroyed = true;
                                    bytesCopied+= startFile.length();
                                    // Percentage rounded to two decimals: 2500 of 10000 bytes
                                    // gives round(0.25 * 10000) / 100 = 25.0. A totalBytes of zero
                                    // yields Infinity or NaN here.
                                    double totalPercent = Math.round((double) bytesCopied / totalBytes * 10000.0) / 100.0;
                                    if (myfiles.destroyed && !isCancelled() && ! myfiles.isPowerSaving(myfiles.appContext))
                                        publishProgress(String.valueOf(100), String.valueOf(totalPercent));
                                }
                                return;
                            }
                            // Without skipExisting, the first conflict on a path records it as the
                            // error and clears the flag, so all further copying stops; a path
                            // already in processedPaths returns without raising an error.
                            if (FileCopier.this.processedPaths.indexOf(filePath) == -1) {
                                errorPath = filePath;
                                failed = true;
                                myfiles.destroyed = false;
                            }
                            return;
                        }
                        // With keepExisting, a file already on the remote side is remembered once
                        // in existingPaths, so a later pass over the same path does not treat it
                        // as a conflict.
                        if (FileCopier.this.keepExisting && myfiles.connection.sftpFiles.stat(myfiles.normalizePath(filePath)) != null && FileCopier.this.existingPaths.indexOf(filePath) == -1) {
                            FileCopier.this.existingPaths.add(filePath);
                        }
                        thumbnail = decodeThumbnail(FileCopier.this, startFile);
                        processedCount++;
                        long fileSize = startFile.length();
                        String fileName = startFile.getName();
                        // Only files above 10 MiB (10485760 bytes) get their size appended to the
                        // name shown in the progress view.
                        if (fileSize > 10*1024*1024) fileName+= " ("+myfiles.formatFileSize(context, fileSize)+")";
                        if (myfiles.destroyed && !isCancelled() && ! myfiles.isPowerSaving(myfiles.appContext))
                            publishProgress("info", parentName,fileName);
                        try {
                            logMessage("XXXYYY -- myfiles.make_valid_path(file_path) " + myfiles.normalizePath(filePath));
                            System.currentTimeMillis();
                            int successfulRepeats = 0;
                            try {
                                ProgressListener listener = (percent, latency) -> {
                                    publishCopyProgress(percent, latency);
                                };
                                // The reader is given the running bytesCopied and totalBytes so
                                // its progress callbacks can report overall progress as well as
                                // per-file progress, in 8 KiB chunks.
                                final ProgressFileCopy reader = new ProgressFileCopy(startFile, 1024 * 8, bytesCopied, totalBytes, listener);
                                myfiles.connection.sftpChannel.upload(reader, filePath);
                                // Reached only when upload returns without throwing; the result
                                // check below relies on this counter being above zero.
                                ++successfulRepeats;
                            } catch (Exception e) {
                                // Only the first upload failure is recorded; once the flag is
                                // false, later errors leave errorPath and errorMessage unchanged.
                                if (myfiles.destroyed) {
                                    errorPath = filePath;
                                    failed = true;
                                    myfiles.destroyed = false;
                                    errorMessage = e.getMessage();
                                }
                            }

                            // On success the path is added to completedPaths once, so an entry
                            // already there is returned from at the top of this method on a later
                            // pass.
                            if (myfiles.destroyed && successfulRepeats > 0) {
                                if (FileCopier.this.completedPaths.indexOf(filePath) == -1) FileCopier.this.completedPaths.add(filePath);
                                fileCount++;
                                bytesCopied+= startFile.length();
                                BasicFileAttributes attributes = Files.readAttributes(Paths.get(startFile.getAbsolutePath()), BasicFileAttributes.class);
                                long time = attributes.lastModifiedTime().toMillis();
                                // touch -t expects [[CC]YY]MMDDhhmm[.ss]; a file modified at
                                // 14:05:09 on a given day gives that date followed by 1405.09, in
                                // the device's default time zone.
                                SimpleDateFormat  fileDateFormat = new SimpleDateFormat("yyyyMMddHHmm.ss");
                                // The remote path is escaped before it is put into the shell
                                // command, so spaces and quotes in names stay one argument.
                                String escapedPath = FileCopier.escapeShellArg(filePath);
                                String touchCommand = "touch -t "+fileDateFormat.format(new Date(time))+" "+escapedPath;
                                ShellCommand cmd = myfiles.connection.sftpClient.startSession().exec(touchCommand);
                                try {
                                   // Waits for the touch command to finish; a failure here is
                                   // ignored, leaving the remote modification time as the upload
                                   // set it.
                                   cmd.join();  
                                } catch (IOException Exception) {
                                }
                            } else {
                                // After a failed or interrupted upload any partial remote file is
                                // deleted, so a retry does not see it as an existing file.
                                if (myfiles.connection.sftpFiles.stat(myfiles.normalizePath(filePath)) != null) myfiles.connection.sftpFiles.remove(myfiles.normalizePath(filePath));
                            }
                            try {
                                Thread.sleep(20); // Pauza na 20 milisekund
                            } catch (InterruptedException e) {
                                // Tato kontrolovaná výjimka musí být odchycena nebo deklarována
                                Thread.currentThread().interrupt(); // Vhodné při detekci přerušení vlákna
                            }
                            thumbnail = null;
                        } catch (IOException e) {
                            // With skipExisting an I/O error on this file is recorded in
                            // processedPaths and copying continues; otherwise it is reported as
                            // the copy error and stops the run.
                            if (FileCopier.this.skipExisting) {
                                if (FileCopier.this.processedPaths.indexOf(filePath) == -1) {
                                    FileCopier.this.processedPaths.add(filePath);
                                }
                            } else {
                                if (FileCopier.this.processedPaths.indexOf(filePath) == -1) {
                                    errorPath = filePath;
                                    failed = true;
                                    myfiles.destroyed = false;
                                }
                            }
                            errorMessage = e.getMessage();
                        }
                    } catch (IOException e) {
                        errorPath = filePath;
                        failed = true;
                        myfiles.destroyed = false;
                        errorMessage = e.getMessage();
                    }
                }
            }
        }

    }
}
