package app.androidtools.myfiles;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.attribute.BasicFileAttributes;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.net.ftp.FTPFile;

public class FileCopier {

    private final static int DEFAULT_BUFFER_SIZE = 8192;
    public Context context;

    public static long totalItems;
    public static long totalBytes;
    public static long elapsedTime;

    public androidx.appcompat.app.a dialog = null;

    public int dirCount = 0;
    public int fileCount = 0;
    public long bytesCopied = 0;

    public Boolean skipExisting;
    public Boolean keepExisting;
    public ArrayList<String> completedPaths;
    public Boolean failed;
    public String errorPath;
    public ArrayList<String> processedPaths;
    public ArrayList<String> existingPaths;

    public static class CopyStats {
        public int dirCount;
        public int fileCount;
        public long dirBytes;
        public long fileBytes;
        public int errorCount;

        /**
         * Counts directories and their sizes separately from files. All three counters are
         * synchronized, so they may be updated from several threads.
         */
        public synchronized void addItem(long fileSize) {
            this.dirCount++;
            this.dirBytes += fileSize;
        }

        public synchronized void addFile(long fileSize) {
            this.fileCount++;
            this.fileBytes += fileSize;
        }

        public synchronized void addError() {
            this.errorCount++;
        }
    }

    /**
     * Recursive FTP download and upload. The shared lists completedPaths, processedPaths and
     * existingPaths must be non-null before either method runs, and the methods fill them in
     * place.
     */
    public class CopyTask extends AsyncTask {

        public boolean active;
        public String errorMessage = "";
        public int processedCount = 0;
        public CheckBox checkBox = null;
        public TextView titleView2 = null;
        public TextView pathView = null;
        public TextView percentView = null;
        public ProgressBar progressBar = null;
        public ImageView iconView = null;
        public ProgressBar totalProgress = null;
        public ProgressBar fileProgress = null;
        public int retryCount;

        public Bitmap thumbnail = null;

        /**
         * Accepts only a single non-empty path component. Returns false for null, "." and "..",
         * and for any name containing '/' or the platform separator.
         */
        private boolean isPlainName(String name) {
            return name != null && !name.isEmpty() && !".".equals(name) && !"..".equals(name)
                    && name.indexOf('/') == -1 && name.indexOf(File.separatorChar) == -1;
        }

        public void downloadPath(String source_path, boolean isDirectory, String targetPath, String sourceFileName) {
            // A trailing separator is added so names can be appended directly. An empty targetPath
            // stays empty, and names are then joined with no prefix.
            if (!targetPath.equals("") && !targetPath.endsWith(File.separator)) {
                targetPath = targetPath + File.separator;
            }
            if (myfiles.controller.ftpClient != null) {
                if (isDirectory) {
                    try {
                        // The local directory takes the last segment of the remote path. It is
                        // created only when missing, and dirCount counts only the directories
                        // actually created here.
                        String dir_name = myfiles.getLastPathSegment(source_path);
                        String new_target_path = targetPath + dir_name;

                        File dir_file = new File(new_target_path);
                        if (!dir_file.exists()) {
                            // The result of mkdir is not checked. If creation fails, the files
                            // below will fail when their output streams are opened.
                            dir_file.mkdir();
                            dirCount++;
                        }

                        FTPFile[] list = myfiles.controller.ftpClient.listFiles(myfiles.normalizePath(source_path));
                        if (list != null && list.length > 0) {
                            for (FTPFile subFile : list) {
                                String fileName = subFile.getName();
                                // Only entries that pass isPlainName are followed, so ".", ".." or
                                // a name containing a separator can never climb out of
                                // new_target_path. myfiles.destroyed acts as the keep-going flag:
                                // every failure below sets it false, and the loop then stops
                                // recursing.
                                if (isPlainName(fileName) && myfiles.destroyed) {
                                    boolean directory2 = subFile.isDirectory();
                                    // The endsWith check makes the separator get appended only
                                    // once, even though this runs on every loop pass and
                                    // source_path is reassigned.
                                    if (!source_path.equals("") && !source_path.endsWith(File.separator)) {
                                        source_path = source_path + File.separator;
                                    }
                                    downloadPath(source_path + fileName, directory2, new_target_path, dir_name);
                                }
                            }
                        }
                    } catch (IOException e) {
                        // listing failures of a directory are ignored
                    }
                } else {  // Part of code to be executed if download file

                    if (myfiles.destroyed) {
                        String fileName = myfiles.getLastPathSegment(source_path);
                        String fileExtension = FilenameUtils.getExtension(fileName).toLowerCase();

                        // A null or empty extension set means every file passes. Otherwise the
                        // lowercased extension must be among the set's values, not its keys.
                        if (myfiles.selectedExtensions == null || (myfiles.selectedExtensions != null && (myfiles.selectedExtensions.size() == 0 || myfiles.selectedExtensions.containsValue(fileExtension)))) {

                            FTPFile remote_file;
                            long availableSize;
                            File local_file = new File(targetPath + fileName);
                            String file_path = local_file.getAbsolutePath();

                            long fileSize = 0;
                            long timestamp = 0;

                            FTPFile[] file_list;
                            try {
                                // Listing the file path itself is used to read its size and
                                // timestamp. With an empty listing both stay 0, so progress and
                                // the space check treat the file as empty.
                                file_list = myfiles.controller.ftpClient.listFiles(myfiles.normalizePath(source_path));
                                if (file_list != null && file_list.length > 0) {
                                    remote_file = file_list[0];
                                    fileSize = remote_file.getSize();
                                    timestamp = remote_file.getTimestamp().getTimeInMillis();
                                }

                                logMessage("XXXYYY -- fileSize  " + fileSize);
                                // A path already in completedPaths is never transferred again
                                // within the same run.
                                if (completedPaths.indexOf(file_path) == -1) {

                                    boolean local_file_exists = local_file.exists();

                                    // Java binds && tighter than ||, so this reads as (local file
                                    // exists, is not yet in existingPaths and keepExisting is off)
                                    // or (path was already processed). Either case takes the
                                    // skip-or-fail branch instead of downloading.
                                    if (local_file_exists && existingPaths.indexOf(file_path) <= -1 && !keepExisting || processedPaths.indexOf(file_path) != -1) {
                                        if (skipExisting) {
                                            if (processedPaths.indexOf(file_path) == -1) {
                                                processedCount++;

                                                double fileProgress;

                                                if (myfiles.destroyed && !isCancelled()) {
                                                    if (!myfiles.isPowerSaving(myfiles.appContext)) {
                                                        publishProgress(new String[]{"info", sourceFileName, fileName});
                                                    }
                                                }
                                                processedPaths.add(file_path);
                                                // The file is skipped rather than failed, so the
                                                // keep-going flag stays true and the next file is
                                                // processed.
                                                myfiles.destroyed = true;
                                                // Skipped bytes still count toward bytesCopied, so
                                                // the overall progress reaches 100 percent even when
                                                // files are skipped.
                                                bytesCopied = bytesCopied + fileSize;
                                                // Percent of all bytes, rounded to two decimals. For
                                                // example, bytesCopied 1000 and totalBytes 3000 give
                                                // round(3333.33) / 100 = 33.33.
                                                fileProgress = Math.round(bytesCopied * 100.0 / totalBytes * 100.0) / 100.0;
                                                if (myfiles.destroyed && !isCancelled()) {
                                                    if (!myfiles.isPowerSaving(myfiles.appContext)) {
                                                        publishProgress(new String[]{"100", String.valueOf(fileProgress)});
                                                    }
                                                }
                                            }
                                        } else {
                                            if (processedPaths.indexOf(file_path) == -1) {
                                                failed = true;
                                                errorPath = file_path;
                                                myfiles.destroyed = false;
                                            }
                                        }
                                    } else {

                                        if (keepExisting) {
                                            if (local_file_exists && existingPaths.indexOf(file_path) == -1) {
                                                existingPaths.add(file_path);
                                            }
                                        }

                                        thumbnail = null;

                                        processedCount++;

                                        // There must be strictly more room than the bytes copied
                                        // so far plus this file. If the result is exactly zero,
                                        // the download is refused with the memory-size error.
                                        availableSize = myfiles.totalSize - (bytesCopied + fileSize);
                                        if (availableSize > 0) {
                                            // 10485760 bytes is 10 * 1024 * 1024. Larger files get
                                            // their formatted size appended to the name shown in
                                            // the progress info; the saved file name is unchanged.
                                            if (fileSize > 10485760) {  // Vetsi nez 10MB
                                                fileName = fileName + " (" + myfiles.formatFileSize(context, fileSize) + ")"; // Pridani velikosti souboru
                                            }

                                            if (myfiles.destroyed && !isCancelled()) {
                                                if (!myfiles.isPowerSaving(myfiles.appContext)) {
                                                    publishProgress(new String[]{"info", sourceFileName, fileName});
                                                }
                                            }
                                            FileOutputStream output_stream = null;
                                            ProgressOutputStream completed_stream = null;
                                            try {
                                                logMessage("XXXYYY -- encodeFilePath(source_path) " + escapePath(source_path));
                                                logMessage("XXXYYY -- myfiles.make_valid_path(source_path) " + myfiles.normalizePath(source_path));
                                                logMessage("XXXYYY -- myfiles.make_valid_path(file_path) " + myfiles.normalizePath(file_path));
                                                System.currentTimeMillis();
                                                output_stream = new FileOutputStream(local_file);
                                                ProgressListener progressListener = (bytestransfered, totalbytes) -> publishFileProgress(bytestransfered, totalbytes);
                                                // bytesCopied and totalBytes are passed in so the
                                                // stream can report the position of this file inside
                                                // the whole transfer.
                                                completed_stream = new ProgressOutputStream(output_stream, DEFAULT_BUFFER_SIZE, fileSize, bytesCopied, totalBytes, progressListener);
                                                boolean downloaded = myfiles.controller.ftpClient.retrieveFile(myfiles.normalizePath(source_path), completed_stream);
                                                if (myfiles.destroyed && downloaded) {

                                                    // The guard stops completedPaths from holding
                                                    // duplicates. It stays a list checked with indexOf,
                                                    // so each lookup is linear in the number of
                                                    // completed files.
                                                    if (completedPaths.indexOf(local_file.getAbsolutePath()) == -1) {
                                                        completedPaths.add(local_file.getAbsolutePath());
                                                    }
                                                    fileCount++;
                                                    // bytesCopied is increased only after a successful
                                                    // retrieval. The stream above therefore saw the
                                                    // offset that was valid before this file.
                                                    bytesCopied = bytesCopied + fileSize;

                                                    // timestamp stays 0 when the remote listing came
                                                    // back empty. In that case the local file keeps the
                                                    // time of its creation.
                                                    if (timestamp > 0) {
                                                        local_file.setLastModified(timestamp);
                                                    }

                                                    String[] strArr = {URLConnection.getFileNameMap().getContentTypeFor(local_file.getName())};
                                                    MediaScannerConnection.scanFile(myfiles.appContext, new String[]{local_file.getPath()}, strArr, null);
                                                } else {
                                                    // A failed retrieval, or one finished after the
                                                    // keep-going flag was cleared, leaves no partial
                                                    // local file behind.
                                                    local_file.delete();
                                                }

                                                try {
                                                    // A 20 ms pause between files. If the thread is
                                                    // interrupted during the pause, the interrupt flag
                                                    // is set again so callers can still see it.
                                                    Thread.sleep(20);
                                                } catch (InterruptedException e) {
                                                    // Restore interrupted state...
                                                    Thread.currentThread().interrupt();
                                                }

                                                thumbnail = null;
                                            } catch (Exception ex) {

                                                // With skipExisting on, a failed file is recorded as
                                                // processed and the run continues. Without it, the
                                                // run stops and errorPath names the file.
                                                if (skipExisting) {
                                                    if (processedPaths.indexOf(file_path) == -1) {
                                                        processedPaths.add(file_path);
                                                    }
                                                } else {
                                                    if (processedPaths.indexOf(file_path) == -1) {
                                                        failed = true;
                                                        errorPath = file_path;
                                                        myfiles.destroyed = false;
                                                    }
                                                }
                                                // errorMessage is overwritten by each later failure,
                                                // so only the last message survives.
                                                errorMessage = ex.getMessage();
                                            } finally {
                                                if (completed_stream != null) completed_stream.close();
                                            }
                                        } else {

                                            failed = true;
                                            errorPath = file_path;
                                            myfiles.destroyed = false;
                                            errorMessage = context.getResources().getString(R.string.error_memory_size)
                                                    .replace("[memory_size]", myfiles.formatFileSize(context, myfiles.totalSize - bytesCopied))
                                                    .replace("[file_size]", myfiles.formatFileSize(context, fileSize));
                                        }
                                    }
                                }
                            } catch (IOException e) {
                                failed = true;
                                errorPath = file_path;
                                myfiles.destroyed = false;
                                errorMessage = e.getMessage();
                            }
                        }
                    }
                }
            }
        }

        public void uploadPath(File local_file, String targetPath, String sourceFileName) {
            String file_path = "";
            if (!targetPath.equals("") && !targetPath.endsWith(File.separator)) {
                targetPath = targetPath + File.separator;
            }
            if (myfiles.controller.ftpClient != null) {
                if (local_file.isDirectory()) {
                    try {
                        String dir_name = local_file.getName();
                        String new_target_path = targetPath + dir_name;
                        // The remote directory is created only when changing into it fails.
                        // dirCount therefore counts only newly made directories.
                        if (!myfiles.controller.changeDirectory(myfiles.controller.ftpClient, myfiles.normalizePath(new_target_path))) {
                            myfiles.controller.ftpClient.makeDirectory(new_target_path);
                            dirCount++;
                        }

                        String[] subFiles = local_file.list();
                        if (subFiles != null) {

                            logMessage("XXXYYYY -- ADRESAR " + local_file.getName() + " size: " + subFiles.length);
                            for (int i = 0; i < subFiles.length; i++) {
                                // The flag is checked before each child, so a failure deep in the
                                // tree stops the remaining siblings at every level.
                                if (!myfiles.destroyed) {
                                    break;
                                } else {
                                    String aFile = subFiles[i];
                                    uploadPath(new File(local_file, aFile), new_target_path, local_file.getName());
                                }

                            }
                        }
                    } catch (IOException e) {
                        // Listing errors during upload escape as an unchecked exception, unlike
                        // the download side, which ignores them.
                        throw new RuntimeException(e);
                    }
                } else {  // Part of code to be executed if upload file

                    // Unreadable local files and calls made after the keep-going flag was cleared
                    // do nothing, and nothing is counted.
                    if (local_file.canRead() && myfiles.destroyed) {

                        String fileName = local_file.getName();
                        String fileExtension = FilenameUtils.getExtension(fileName).toLowerCase();

                        if (myfiles.selectedExtensions == null || (myfiles.selectedExtensions != null && (myfiles.selectedExtensions.size() == 0 || myfiles.selectedExtensions.containsValue(fileExtension)))) {

                            file_path = targetPath + local_file.getName();

                            try {
                                // Despite its name, this flag reports whether the target already
                                // exists on the server.
                                boolean local_file_exists = myfiles.controller.isFile2(myfiles.controller.ftpClient, file_path);

                                if (completedPaths.indexOf(file_path) == -1) {
                                    if (local_file_exists && existingPaths.indexOf(file_path) <= -1 && !keepExisting || processedPaths.indexOf(file_path) != -1) {  // Skip to next file
                                        if (skipExisting) {
                                            if (processedPaths.indexOf(file_path) == -1) {
                                                processedCount++;

                                                double fileProgress;

                                                if (myfiles.destroyed && !isCancelled()) {
                                                    if (!myfiles.isPowerSaving(myfiles.appContext)) {
                                                        publishProgress(new String[]{"info", sourceFileName, local_file.getName()});
                                                    }
                                                }
                                                processedPaths.add(file_path);
                                                myfiles.destroyed = true;
                                                bytesCopied = bytesCopied + local_file.length();
                                                // Same percent formula as the download path, with
                                                // the factor 100 * 100 folded into 10000. For
                                                // example, 512 of 2048 bytes gives 25.0.
                                                fileProgress = Math.round((double) (bytesCopied) / (double) (totalBytes) * 10000.0) / 100.0;

                                                if (myfiles.destroyed && !isCancelled()) {
                                                    if (!myfiles.isPowerSaving(myfiles.appContext)) {
                                                        publishProgress(new String[]{"100", String.valueOf(fileProgress)});
                                                    }
                                                }
                                            }
                                        } else {
                                            if (processedPaths.indexOf(file_path) == -1) {
                                                failed = true;
                                                errorPath = file_path;
                                                myfiles.destroyed = false;
                                            }
                                        }
                                    } else {
                                        if (keepExisting) {
                                            if (local_file_exists && existingPaths.indexOf(file_path) == -1) {
                                                existingPaths.add(file_path);
                                            }
                                        }

                                        // The thumbnail is decoded only for files that will really
                                        // be sent, and it is cleared again once the transfer ends.
                                        thumbnail = FileCopier.decodeThumbnail(FileCopier.this, local_file);

                                        processedCount++;

                                        long fileSize = local_file.length();

                                        fileName = local_file.getName();
                                        if (fileSize > 10485760) {  // Vetsi nez 10MB
                                            fileName = fileName + " (" + myfiles.formatFileSize(context, fileSize) + ")"; // Pridani velikosti souboru
                                        }

                                        if (myfiles.destroyed && !isCancelled()) {

                                            if (!myfiles.isPowerSaving(myfiles.appContext)) {
                                                publishProgress(new String[]{"info", sourceFileName, fileName});
                                            }

                                        }

                                        try {
                                            logMessage("XXXYYY -- myfiles.make_valid_path(file_path) " + myfiles.normalizePath(file_path));
                                            System.currentTimeMillis();
                                            logMessage("XXXYYY SOUBOR EXISTUJE   PRESKOCIT INDEX " + existingPaths.indexOf(file_path));
                                            // When keepExisting has recorded this remote path as
                                            // existing, the old file is removed first. appendFile
                                            // below would otherwise add the new bytes after the
                                            // old content.
                                            if (myfiles.destroyed && existingPaths.indexOf(file_path) > -1) {
                                                logMessage("XXXYYY MKAZU  -- SOUBOR");
                                                myfiles.controller.ftpClient.deleteFile(myfiles.normalizePath(file_path));
                                            }

                                            boolean uploaded;
                                            try (FileInputStream fileInput = new FileInputStream(local_file)) {
                                                ProgressListener progressListener = (bytestransfered, totalbytes) -> publishTotalProgress(bytestransfered, totalbytes);
                                                // appendFile is used for both new and replaced
                                                // files. The ProgressInputStream starts counting
                                                // from the current bytesCopied, so its callback
                                                // reports overall progress rather than per-file
                                                // progress.
                                                uploaded = myfiles.controller.ftpClient.appendFile(myfiles.normalizePath(file_path), new ProgressInputStream(fileInput, DEFAULT_BUFFER_SIZE, local_file.length(), bytesCopied, totalBytes, progressListener));
                                            }
                                            if (myfiles.destroyed && uploaded) {

                                                if (completedPaths.indexOf(file_path) == -1) {
                                                    completedPaths.add(file_path);
                                                }

                                                fileCount++;
                                                bytesCopied = bytesCopied + local_file.length();

                                                try {
                                                    long millis = Files.readAttributes(Paths.get(local_file.getAbsolutePath()), BasicFileAttributes.class).lastModifiedTime().toMillis();

                                                    // Builds the yyyyMMddHHmmss timestamp string passed
                                                    // to setModificationTime. A failure here marks the
                                                    // whole transfer as failed, even though the bytes
                                                    // were already uploaded.
                                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                                                    Date date = new Date(millis);
                                                    String str = sdf.format(date);

                                                    myfiles.controller.ftpClient.setModificationTime(file_path, str);
                                                } catch (IOException e) {
                                                    failed = true;
                                                    errorPath = file_path;
                                                    myfiles.destroyed = false;
                                                }
                                            } else {
                                                // Mirrors the local delete on download: a partial
                                                // remote file left by a failed or stopped upload is
                                                // removed.
                                                if (myfiles.controller.isFile2(myfiles.controller.ftpClient, file_path)) {
                                                    myfiles.controller.ftpClient.deleteFile(myfiles.normalizePath(file_path));
                                                }

                                            }

                                            try {
                                                Thread.sleep(20);
                                            } catch (InterruptedException e) {
                                                // Restore interrupted state...
                                                Thread.currentThread().interrupt();
                                            }
                                            thumbnail = null;

                                        } catch (IOException ex) {

                                            if (skipExisting) {
                                                if (processedPaths.indexOf(file_path) == -1) {
                                                    processedPaths.add(file_path);
                                                }
                                            } else {
                                                if (processedPaths.indexOf(file_path) == -1) {
                                                    failed = true;
                                                    errorPath = file_path;
                                                    myfiles.destroyed = false;
                                                }
                                            }
                                            errorMessage = ex.getMessage();
                                        }

                                    }
                                }
                            } catch (Exception e) {
                                // Any exception from the existence check or the transfer ends the
                                // run, whatever skipExisting says.
                                failed = true;
                                errorPath = file_path;
                                myfiles.destroyed = false;

                                errorMessage = e.getMessage();
                            }
                        }
                    }
                }
            }
        }

    }
}
