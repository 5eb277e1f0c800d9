/*
 * Counts, copies and deletes the entries selected in the app's two lists, either on local storage
 * or over an SMB, SFTP or FTP connection. computeSelectionInfo walks the selected items and leaves
 * item, byte, file and folder totals in static fields. CopyWorker turns those totals into a
 * one-line summary, DeleteTask first lists the selection for confirmation and then removes it, and
 * CopyTask copies it to the other side. The walks share the static myfiles.jobRunning flag as
 * their keep-going signal, and the instance lists processedPaths, existingPaths and
 * completedPaths, so a task started again in mode 1 from an error dialog passes over what earlier
 * passes skipped, were allowed to overwrite, or finished. Dialogs for a new folder name and for
 * renaming are built here too, with their OK handling given to separate listener classes.
 */
package app.androidtools.myfiles;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import com.hierynomus.msdtyp.AccessMask;
import com.hierynomus.msdtyp.FileTime;
import com.hierynomus.msfscc.FileAttributes;
import com.hierynomus.msfscc.fileinformation.FileBasicInformation;
import com.hierynomus.msfscc.fileinformation.FileIdBothDirectoryInformation;
import com.hierynomus.mssmb2.SMB2CreateDisposition;
import com.hierynomus.mssmb2.SMB2ShareAccess;
import com.hierynomus.protocol.commons.EnumWithValue;
import net.schmizz.sshj.connection.channel.direct.Session;
import net.schmizz.sshj.sftp.RemoteResourceInfo;
import net.schmizz.sshj.sftp.SFTPException;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import android.app.Notification;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.TypedValue;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import androidx.core.content.ContextCompat;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.io.File;
import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.net.ftp.FTPFile;

/**
 * Operace se soubory: výpočet statistik vybraných položek (lokálně, SMB, SFTP, FTP),
 * spouštění kopírování a dialog pro vytvoření nového adresáře.
 */
public class FileCopier {

    /** Kontext použitý pro dialogy a zdroje */
    public Context context;

    /** Activity pro inflaci layoutů a zdroje dialogů */
    public Activity activity;

    /** Builder naposledy vytvářeného dialogu */
    public AlertDialog.Builder dialogBuilder = null;
    /**
     * Dialog of the running rename, delete or copy step. showRenameDialog, the DeleteTask and
     * CopyTask constructors and both result methods replace it, and the progress handlers call
     * isShowing on it to bring the dialog back once the activity is in the foreground again.
     * showNewDirectoryDialog keeps its dialog in a local variable and leaves this field as it was.
     */
    public AlertDialog dialog = null;

    // ─── Statické statistiky vybraných položek ───

    /** Celkový počet vybraných položek */
    public static long totalItems;
    /** Celková velikost všech vybraných položek v bytech */
    public static long totalBytes;
    /** Celkový počet adresářů ve vybraných položkách */
    public static long totalFolders;
    /** Celkový počet souborů ve vybraných položkách */
    public static long totalFiles;
    /** Velikost souborů právě zpracovávané položky v bytech */
    public static long currentBytes;
    /** Počet souborů právě zpracovávané položky */
    public static long currentFiles;
    /** Počet adresářů právě zpracovávané položky */
    public static long currentFolders;

    /**
     * Directories created by a copy or removed by a delete in the current run; the summary picks
     * its wording from it, with separate strings for 1, for 2 to 4, and for 5 or more.
     */
    public int dirCount = 0;
    /**
     * Files actually copied or deleted. Only CopyTask and DeleteTask in mode 0 reset it, so after
     * an error dialog restarts a run in mode 1 the count goes on from where it stopped.
     */
    public int fileCount = 0;
    /**
     * Bytes handled so far. For copies it also takes in the sizes of skipped files, so the overall
     * percentage (bytesCopied divided by totalBytes) still moves past them; for deletes it sums
     * the sizes of removed files for the summary.
     */
    public long bytesCopied = 0L;

    /**
     * Výsledek průchodu adresářovým stromem: fileCount/fileBytes – soubory vyhovující
     * filtru přípon, dirCount/dirBytes – všechny soubory, folderCount – počet adresářů.
     */
    public static class CopyStats {
        public int dirCount;
        public int fileCount;
        public long dirBytes;
        public long fileBytes;
        /**
         * Raised in preVisitDirectory, which also runs for the start directory, so a selected
         * folder with two subfolders gives 3 and a selected plain file gives 0.
         */
        public int folderCount;

        /**
         * Several pool threads of scanFolder call this at once; synchronized keeps the count and
         * the byte sum of one file from losing updates when two files finish together.
         */
        public synchronized void addFile(long size) {
            fileCount++;
            fileBytes += size;
        }

        /**
         * Called for every counted file, filtered or not, so dirBytes can exceed fileBytes while
         * an extension filter is active.
         */
        public synchronized void addItem(long size) {
            dirCount++;
            dirBytes += size;
        }

        /**
         * Called from the walking thread, while addFile and addItem run on pool threads; all three
         * lock the same object.
         */
        public synchronized void addFolder() { folderCount++; }
    }

    /**
     * Last CopyWorker started by showFileInfo; being static, it is not tied to the FileCopier
     * instance that started it.
     */
    public static CopyWorker currentTask = null;

    /**
     * Set by the first error that stops a run; showResult and showDeleteResult read it to show the
     * error dialog in place of the summary. Each new CopyTask and delete phase 1 set it back to
     * false.
     */
    public Boolean failed = false;
    /**
     * Path of the entry that stopped the run. The error dialogs show it, and their skip and
     * overwrite buttons add it to processedPaths or existingPaths before starting the next pass.
     */
    public String errorPath = "";
    /**
     * Set when the user ticks the checkbox and picks skip in an error dialog. From then on a clash
     * or a failing entry is added to processedPaths and the walk goes on, in place of stopping
     * with failed set.
     */
    public Boolean skipExisting = false;
    /**
     * Set when the user ticks the checkbox and picks overwrite after a name clash. From then on an
     * existing target no longer counts as a clash; the copy goes ahead and the target is noted in
     * existingPaths.
     */
    public Boolean keepExisting = false;

    /**
     * Paths skipped by the user or under skipExisting. A path listed here is passed over by later
     * passes, the summary reports the list's size as skipped, and completed or deleted files plus
     * this size reaching totalFiles is what marks a run as finished.
     */
    public ArrayList processedPaths = new ArrayList<>();
    /**
     * Targets the user allowed to be overwritten. A clash on a path listed here goes ahead, and
     * uploadPath deletes such a remote file before sending the new one.
     */
    public ArrayList existingPaths = new ArrayList<>();

    /**
     * Targets copied in full. A restarted pass returns early for a path listed here, so work
     * finished before an error is not repeated.
     */
    public ArrayList completedPaths = new ArrayList<>();

    /** Inicializuje stav a vyprázdní seznamy cest. */
    public FileCopier(Context context, Activity activity) {
        // context supplies resources, dialogs and the content resolver, while activity supplies
        // the layout inflater; the inner tasks reach both through FileCopier.this.
        this.context = context;
        this.activity = activity;
        failed = false;
        errorPath = "";
        skipExisting = false;
        keepExisting = false;
        processedPaths.clear();
        existingPaths.clear();
    }


    /**
     * Static entry used by the inner tasks; it runs loadOrientedBitmap on the given instance,
     * whose context supplies resources and the content resolver.
     */
    public static Bitmap decodeThumbnail(FileCopier ctx, File file) { return ctx.loadOrientedBitmap(file); }
    /**
     * Used to quote a remote path inside the touch command sent over SSH after an SFTP upload.
     */
    public static String escapeShellArg(String s) { return escapeShell(s); }
    /**
     * Removes the characters / \ * ? " ' and :, so "a:b?.txt" becomes "ab.txt". The dialogs here
     * use it only to decide whether the typed name has anything left, which enables OK.
     */
    public static String sanitizeFileName(String s) { return s.replaceAll("[/\\\\*?\"':]", ""); }
    /**
     * Draws the drawable onto a new ARGB_8888 bitmap of its intrinsic size; pixels outside the
     * rounded corners stay transparent, giving a plain bitmap that ImageView and the list rows can
     * take.
     */
    public static Bitmap drawableToBitmap(RoundedBitmapDrawable d) { Bitmap b = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888); Canvas c = new Canvas(b); d.setBounds(0, 0, c.getWidth(), c.getHeight()); d.draw(c); return b; }

    // ────────────────────────────────────────────────────────────────
    //  ESC sekvence pro shell escaping
    // ────────────────────────────────────────────────────────────────

    /**
     * Uzavře řetězec do apostrofů, aby ho shell vzal jako jediný argument.
     *
     * @param str vstupní řetězec
     * @return zescapovaný řetězec
     */
    public static String escapeShell(String str) {
        // The whole string is put in single quotes, inside which the shell expands nothing; a quote
        // in it ends the quoting, is escaped and reopens it, e.g. it's becomes 'it'\''s'.
        return "'" + str.replace("'", "'\\''") + "'";
    }

    // ────────────────────────────────────────────────────────────────
    //  Procházení adresářů pro výpočet statistik velikosti
    // ────────────────────────────────────────────────────────────────

    /**
     * Paralelně projde adresářový strom a spočítá soubory (i podle filtru přípon),
     * jejich velikost a počet adresářů.
     */
    public static CopyStats scanFolder(Path rootPath, ProgressCallback progressCallback) {
        // Shared by all pool tasks, whose updates are serialized by its synchronized methods.
        // Directories are counted by the walking thread, file sizes by the pool.
        final CopyStats stats = new CopyStats();
        // One worker per available processor, e.g. 8 threads on an 8-core device. Each visited
        // file becomes one task, so the queue can hold many pending tasks while the walk runs
        // ahead of them.
        final int threads = Runtime.getRuntime().availableProcessors();
        final ExecutorService pool = Executors.newFixedThreadPool(threads);

        // The filter applies only when selectedExtensions is non-null and non-empty; otherwise
        // every readable file counts toward fileCount and fileBytes.
        final boolean filterByExtension = myfiles.selectedExtensions != null && !myfiles.selectedExtensions.isEmpty();
        // Start of the 500 ms delay after which the first counted file sends one "works" progress
        // message.
        final long startTime = System.currentTimeMillis();
        // A one-element array lets the lambdas change the flag, since a captured local has to be
        // effectively final.
        final boolean[] progressReported = new boolean[]{false};

        try {
            // walkFileTree in this form does not follow symbolic links and goes depth first,
            // calling preVisitDirectory before a directory's entries.
            Files.walkFileTree(rootPath, new SimpleFileVisitor<Path>() {
                @Override
                public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs) {
                    // Runs for the start path too when it is a directory; when the start path is a
                    // plain file, only visitFile runs for it.
                    return handleDirectory(dir, attrs);
                }

                @Override
                public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) {
                    // The attributes come from the walk itself, so the pool task reads the size
                    // without another file system call.
                    return handleFile(file, attrs);
                }

                @Override
                public FileVisitResult visitFileFailed(Path file, IOException exc) {
                    // An entry that cannot be opened is passed over and the walk continues, adding
                    // nothing for it.
                    return handleFailure(file, exc);
                }

                private FileVisitResult handleFile(Path file, BasicFileAttributes attrs) {
                    // Scanning runs only while myfiles.jobRunning is true; once it turns false the
                    // walk stops at the next file and no further files are queued.
                    if (!myfiles.jobRunning) return FileVisitResult.TERMINATE;
                    // Only the counting is handed to the pool; the walk stays on the calling
                    // thread.
                    pool.execute(() -> countFile(file, filterByExtension, stats, attrs, progressReported, startTime, progressCallback));
                    return FileVisitResult.CONTINUE;
                }

                private FileVisitResult handleFailure(Path file, IOException exc) {
                    return FileVisitResult.CONTINUE;
                }

                private FileVisitResult handleDirectory(Path dir, BasicFileAttributes attrs) {
                    // folderCount zde počítá navštívené adresáře
                    stats.addFolder();
                    return FileVisitResult.CONTINUE;
                }
            });
        } catch (IOException e) {
            // An I/O error that ends the walk is printed, and whatever was counted up to then is
            // still returned after the pool drains.
            e.printStackTrace();
        }

        // shutdown takes no new tasks but lets queued ones finish; awaitTermination then blocks
        // with no practical limit until they have, so the returned stats include every queued
        // file.
        pool.shutdown();
        try {
            pool.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
        } catch (InterruptedException e) {
            // An interrupt ends the wait early; the flag is set again so the caller can see it,
            // and the stats may then be incomplete.
            Thread.currentThread().interrupt();
        }

        return stats;
    }

    /**
     * Runs on a pool thread for one file, with the filter switch, the shared stats, the flag array
     * and the timing fixed by scanFolder.
     */
    private static void countFile(Path file, boolean filterByExtension, CopyStats stats, BasicFileAttributes attrs,
                                  boolean[] progressReported, long startTime, ProgressCallback progressCallback) {
        // Unreadable files and any file seen after myfiles.jobRunning turns false add nothing to
        // either total.
        if (file != null && Files.isReadable(file) && myfiles.jobRunning) {
            if (filterByExtension) {
                // The name is lowercased first, so "Photo.JPG" yields "jpg"; containsValue shows
                // that the selected extensions are the map's values, not its keys.
                String extension = FilenameUtils.getExtension(file.getFileName().toString().toLowerCase());
                if (myfiles.selectedExtensions.containsValue(extension)) {
                    // With a filter, fileCount and fileBytes grow only for matching extensions;
                    // addItem below takes every readable file.
                    stats.addFile(attrs.size());
                }
            } else {
                stats.addFile(attrs.size());
            }
            stats.addItem(attrs.size());

            // Fires once the scan has run 500 ms. progressCallback may be null, as when DeleteTask
            // and CopyTask call computeSelectionInfo.
            if (!progressReported[0] && System.currentTimeMillis() - startTime >= 500 && progressCallback != null) {
                progressCallback.onProgress("works");
                progressReported[0] = true;
            }
        }
    }

    /**
     * Spočítá počet, velikost a počet adresářů vybraných položek lokálního panelu
     * nebo vzdáleného připojení (SMB/SFTP/FTP) a uloží je do statických polí.
     */
    public static void computeSelectionInfo(boolean isLocalPanel, ProgressCallback pc, long scanStart) {
        // All seven totals are static and cleared at each call, so a new count replaces the
        // previous one; DeleteTask and CopyTask read them afterwards for percentages and
        // summaries.
        totalItems = 0L;
        totalBytes = 0L;
        totalFiles = 0L;
        totalFolders = 0L;
        currentBytes = 0L;
        currentFiles = 0L;
        currentFolders = 0L;
        // Upper bound read once; the conditions inside test the index against the current list
        // size again, and an IndexOutOfBoundsException below is caught, in case the list changes
        // during the scan.
        int size = isLocalPanel ? myfiles.dirItems.size() : myfiles.computerDirItems.size();
        // zjisti soubory na disku
        if ((isLocalPanel) || (!isLocalPanel && (myfiles.connectionController.getRootPath() != null) && (myfiles.connectionController.getActiveConnection() == null))) {
            // Local branch: the local list, or the connection list while it shows a local folder
            // (a root path and no active connection). The loop ends as soon as myfiles.jobRunning
            // turns false.
            for (int i = 0; i < size && myfiles.jobRunning; i++) {

                // Progress is reported at most once per call here: scanStart is set to 0 after the
                // first report, and a 0 scanStart disables it from the start.
                if (pc != null && scanStart > 0L && (System.currentTimeMillis() - scanStart) > 500L) {
                    pc.onProgress("works"); scanStart = 0L;
                }
                if (((isLocalPanel && i >= 0 && i < myfiles.dirItems.size() && (myfiles.dirItems.get(i) != null) && (myfiles.dirItems.get(i).isSelected())) ||
                        (!isLocalPanel && i >= 0 && i < myfiles.computerDirItems.size() && (myfiles.computerDirItems.get(i) != null) && (myfiles.computerDirItems.get(i).isSelected()))) && myfiles.jobRunning) {
                    // totalItems counts selected entries, not the files inside them.
                    totalItems = totalItems + 1L;
                    logMessage("XXXXYYY - Info from FILE");
                    // Counts cached on the item by an earlier call through setCounts are reused,
                    // so a folder is walked only the first time it is measured.
                    if (myfiles.jobRunning && isLocalPanel && myfiles.dirItems.get(i) != null && (myfiles.dirItems.get(i)).hasCounts()) {
                        logMessage("XXXYYY --- MAME INFO");
                        totalBytes = totalBytes + (myfiles.dirItems.get(i)).getTotalSize();
                        totalFiles = totalFiles + (myfiles.dirItems.get(i)).getFileCount();
                        // totalFolders collects folder counts, the third value stored with setCounts
                        // and setStats.
                        totalFolders = totalFolders + (myfiles.dirItems.get(i)).getFolderCount();
                    } else if (myfiles.jobRunning && !isLocalPanel && myfiles.computerDirItems.get(i) != null && (myfiles.computerDirItems.get(i)).hasCounts()) {
                        totalBytes = totalBytes + (myfiles.computerDirItems.get(i)).getTotalSize();
                        totalFiles = totalFiles + (myfiles.computerDirItems.get(i)).getFileCount();
                        totalFolders = totalFolders + (myfiles.computerDirItems.get(i)).getFolderCount();
                    } else {
                        // The current* fields and currentFolders hold the totals of the single item
                        // being scanned and are cleared for each item.
                        currentBytes = 0L;
                        currentFiles = 0L;
                        currentFolders = 0L;
                        File file = null;
                        if (isLocalPanel && myfiles.jobRunning && (myfiles.dirItems.get(i) != null)) {
                            file = new File((myfiles.dirItems.get(i)).getPath());
                        }
                        if (!isLocalPanel && myfiles.jobRunning && (myfiles.computerDirItems.get(i) != null)) {
                            file = new File((myfiles.computerDirItems.get(i)).getPath());
                        }
                        if (file != null && myfiles.jobRunning) {
                            // The same walk serves a selected plain file, which yields one file
                            // and zero folders when it passes the filter.
                            CopyStats st = scanFolder(file.toPath(), pc);
                            // currentFolders is then stored as the item's folder count.
                            currentFolders = st.folderCount;
                            // The filtered totals are taken, so with an extension filter only
                            // matching files and their sizes count.
                            currentBytes = st.fileBytes;
                            currentFiles = st.fileCount;
                            if (myfiles.jobRunning) {
                                // Added only while the job still runs, so a walk cut short by the
                                // Stop button does not add its partial result.
                                totalFolders = totalFolders + currentFolders;
                                totalBytes = totalBytes + currentBytes;
                                totalFiles = totalFiles + currentFiles;
                            }

                            logMessage("XXXYYY FIND " + file + " -- " + totalFiles);
                        }
                        try {
                            if (myfiles.jobRunning) {
                                // The cache is written only for items still selected while the job
                                // runs; a count that was cut short is not cached, so the item is
                                // measured again next time.
                                if (isLocalPanel && myfiles.jobRunning && (myfiles.dirItems.get(i) != null) && (myfiles.dirItems.get(i).isSelected())) {
                                    (myfiles.dirItems.get(i)).setCounts(currentFiles, currentBytes, currentFolders);
                                }
                                if (!isLocalPanel && myfiles.jobRunning && (myfiles.computerDirItems.get(i) != null) && (myfiles.computerDirItems.get(i)).isSelected()) {
                                    (myfiles.computerDirItems.get(i)).setCounts(currentFiles, currentBytes, currentFolders);
                                }
                            }
                        } catch (IndexOutOfBoundsException e) {
                            // Index mimo rozsah, přeskoč zpracování
                        }
                    }
                }
            }
        }
        // zjisti soubory na vzdáleném připojení
        if (myfiles.jobRunning && !isLocalPanel && myfiles.connectionController.getActiveConnection() != null && myfiles.connectionController.getRootPath() == null) {
            // Remote branch: an active connection and no local root path. Each selected item is
            // measured over SMB, SFTP or FTP according to getType, which the three blocks below
            // test as 0, 1 and 2.
            for (int i = 0; i < (myfiles.computerDirItems.size()) && myfiles.jobRunning; i++) {

                if (pc != null && scanStart > 0 && (System.currentTimeMillis() - scanStart) > 500L) {
                    pc.onProgress("works");
                    scanStart = 0L;
                }

                if ((myfiles.jobRunning && i >= 0 && i < (myfiles.computerDirItems.size()) && (myfiles.computerDirItems.get(i) != null)) &&
                        (myfiles.computerDirItems.get(i).isSelected())) {
                    totalItems = totalItems + 1;
                    // Counts cached by an earlier measurement replace a new remote listing.
                    if (myfiles.jobRunning && (myfiles.computerDirItems.get(i)).hasCounts()) {
                        totalBytes = totalBytes + (myfiles.computerDirItems.get(i)).getTotalSize();
                        totalFiles = totalFiles + (myfiles.computerDirItems.get(i)).getFileCount();
                        totalFolders = totalFolders + (myfiles.computerDirItems.get(i)).getFolderCount();
                    } else {
                        // The collect methods add to both the totals and these per-item counters,
                        // so clearing them first leaves only this item's figures for setCounts
                        // below.
                        currentBytes = 0L;
                        currentFiles = 0L;
                        currentFolders = 0L;
                        if (myfiles.connectionController.getActiveConnection().getType() == 0) {
                            logMessage("XXXXYYY - Info from SMB");
                            // The item's path is the connection's display path, a separator and
                            // the item's display name: "docs" and "a.txt" give "docs/a.txt", while
                            // an empty display path gives just "a.txt".
                            String dirname = myfiles.connectionController.getDisplayPath();
                            if (!dirname.equals("")) {
                                String separator = File.separator;
                                if (!dirname.endsWith(separator)) {
                                    dirname += separator;
                                }
                            }
                            String path = dirname + (myfiles.computerDirItems.get(i)).getDisplayName();
                            if (path != null) {
                                // scanStart is passed by value, so a progress report inside the
                                // walk does not clear it here, and this loop may report once more.
                                collectSmbInfo(path, (myfiles.computerDirItems.get(i)).isDirectory(), pc, scanStart);
                            }

                        }
                        if (myfiles.connectionController.getActiveConnection().getType() == 1) {
                            logMessage("XXXXYYY - Info from SFTP");
                            String dirname = myfiles.connectionController.getDisplayPath();
                            if (!dirname.equals("")) {
                                String separator = File.separator;
                                if (!dirname.endsWith(separator)) {
                                    dirname += separator;
                                }
                            }
                            String path = dirname + (myfiles.computerDirItems.get(i)).getDisplayName();
                            // Measured only when the SFTP client exists; otherwise the item keeps
                            // zero counts.
                            if (path != null && myfiles.connectionController.sftpClient != null) {
                                collectSftpInfo(path, (myfiles.computerDirItems.get(i)).isDirectory(), pc, scanStart);
                            }

                        }
                        if (myfiles.connectionController.getActiveConnection().getType() == 2) {
                            logMessage("XXXXYYY - Info from FTP");
                            String dirname = myfiles.connectionController.getDisplayPath();
                            if (!dirname.equals("")) {
                                String separator = File.separator;
                                if (!dirname.endsWith(separator)) {
                                    dirname += separator;
                                }
                            }
                            String path = dirname + (myfiles.computerDirItems.get(i)).getDisplayName();
                            if (path != null && myfiles.connectionController.ftpClient != null) {
                                // Measured only when the FTP client exists; otherwise the item
                                // keeps zero counts.
                                collectFtpInfo(path, (myfiles.computerDirItems.get(i)).isDirectory(), pc, scanStart);
                            }
                        }
                        try {
                            // Stores the measured counts on the item, so the next call takes them
                            // through hasCounts.
                            if (myfiles.jobRunning && (myfiles.computerDirItems.get(i) != null) && (myfiles.computerDirItems.get(i)).isSelected()) {
                                (myfiles.computerDirItems.get(i)).setCounts(currentFiles, currentBytes, currentFolders);
                            }
                        } catch (IndexOutOfBoundsException e) {
                            // Index mimo rozsah, přeskoč zpracování
                        }
                    }
                }
            }
        }
        logMessage("XXXYYY get_info_selected_files size: " + myfiles.formatFileSize(myfiles.appContext, totalBytes) + " files no " + totalFiles);
    }

    /**
     * Recursive: each directory adds 1 to totalFolders and currentFolders, and each file passing the
     * extension filter adds its size and 1 file to both the total and current counters.
     */
    public static void collectFtpInfo(String path, Boolean is_dir, ProgressCallback pc, long scanStart) {
        // A directory counts as one folder before its listing is read, so an empty directory still
        // adds 1.
        if (is_dir) { // dir
            totalFolders = totalFolders + 1L;
            currentFolders = currentFolders + 1L;
            FTPFile[] files;
            try {
                // A listing failure is rethrown unchecked and leaves this method and
                // computeSelectionInfo, ending the count.
                files = myfiles.connectionController.ftpClient.listFiles(myfiles.normalizePath(path));
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            logMessage("XXXYYY PATH  " + myfiles.normalizePath(path));
            logMessage("XXXYYY COUNT vracene_soubory " + files.length);
            // Entries come in the server's order; once myfiles.jobRunning turns false the loop
            // still runs through the array but does nothing more.
            for (FTPFile file : files) {
                if (myfiles.jobRunning) {
                    String filename = file.getName();
                    // The child path is the parent path plus a separator when it lacks one, e.g.
                    // "pub" and "a.txt" give "pub/a.txt".
                    String tmp = path;
                    if (!tmp.equals("")) {
                        String separator = File.separator;
                        if (!tmp.endsWith(separator)) {
                            tmp += separator;
                        }
                    }
                    tmp = tmp + filename;
                    // "." and ".." are ignored, since following them would count this folder or
                    // its parent again.
                    if (!(".".equals(filename) || "..".equals(filename))) {
                        boolean is_directory = file.isDirectory();
                        if (is_directory) {
                            // Recursion depth follows the remote tree; scanStart travels by value,
                            // so each level keeps its own report state.
                            collectFtpInfo(tmp, is_directory, pc, scanStart);
                        } else {
                            String extension = FilenameUtils.getExtension(file.getName()).toLowerCase();
                            // Passes when no filter map exists, when it is empty, or when the
                            // lowercased extension is one of its values.
                            if (null == myfiles.selectedExtensions || (null != myfiles.selectedExtensions && (0 == myfiles.selectedExtensions.size() || myfiles.selectedExtensions.containsValue(extension)))) {
                                if (myfiles.jobRunning) {
                                    // The size comes from the listing entry, so no extra request
                                    // per file is needed.
                                    totalBytes = totalBytes + file.getSize();
                                    totalFiles = totalFiles + 1L;
                                    currentBytes = currentBytes + file.getSize();
                                    currentFiles = currentFiles + 1L;
                                    if (pc != null && scanStart > 0L && (System.currentTimeMillis() - scanStart) > 500L) {
                                        pc.onProgress("works"); scanStart = 0L;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else { // file
            logMessage("XXXYYY PATH  " + myfiles.normalizePath(path));
            if (myfiles.jobRunning) {
                FTPFile file;
                try {
                    // A single entry is asked for by path; a null reply adds nothing.
                    file = myfiles.connectionController.ftpClient.mlistFile(myfiles.normalizePath(path));
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                if (file != null) {
                        String extension = FilenameUtils.getExtension(file.getName()).toLowerCase();
                        if (null == myfiles.selectedExtensions || (null != myfiles.selectedExtensions && (0 == myfiles.selectedExtensions.size() || myfiles.selectedExtensions.containsValue(extension)))) {
                            if (myfiles.jobRunning) {
                            totalBytes = totalBytes + file.getSize();
                            totalFiles = totalFiles + 1L;
                            currentBytes = currentBytes + file.getSize();
                            currentFiles = currentFiles + 1L;
                            }
                        }
                }
            }
        }
    }

    /**
     * Adds an SFTP path to the static totals and current counters. A directory counts as one
     * folder and is listed with ls; each entry either recurses (directories) or adds its size from
     * the listing attributes (files passing the extension filter). A plain path is measured with
     * statExistence. The loop and the additions stop once myfiles.jobRunning turns false.
     */
    public static void collectSftpInfo(String path, Boolean is_dir, ProgressCallback pc, long scanStart) {
        List<RemoteResourceInfo> list = null;

        if (is_dir) { // dir
            totalFolders = totalFolders + 1L;
            currentFolders = currentFolders + 1L;
            try {
                // A failed listing is treated as empty: the directory still counts as one folder
                // and nothing inside it is added.
                list = myfiles.connectionController.sftpClient.ls(path);
            } catch (IOException e) {
                list = null;
            }
            if (list != null) {
            for (int i = 0; i < list.size() && myfiles.jobRunning; i++) {
                String filename = list.get(i).getName();
                String tmp = path;
                String local_path = "";
                if (!tmp.equals("")) {
                    String separator = File.separator;
                    if (!tmp.endsWith(separator)) {
                        tmp += separator;
                    }
                }
                // The child path is built from the listing name, adding a separator only when the
                // parent path lacks one.
                local_path = tmp + filename;
                if (!(".".equals(filename) || "..".equals(filename))) {
                    boolean is_directory = list.get(i).isDirectory();
                    try {
                        // An entry is counted only when isValidPath accepts the path or a stat
                        // finds it; statExistence gives null for a missing path, so such entries
                        // are passed over.
                        if (myfiles.isValidPath(local_path) || myfiles.connectionController.sftpClient.statExistence(local_path) != null) {
                            if (is_directory) {
                                collectSftpInfo(local_path, is_directory, pc, scanStart);
                            } else {
                                String extension = FilenameUtils.getExtension(list.get(i).getName()).toLowerCase();
                                if (null == myfiles.selectedExtensions || (null != myfiles.selectedExtensions && (0 == myfiles.selectedExtensions.size() || myfiles.selectedExtensions.containsValue(extension)))) {
                                    if (myfiles.jobRunning) {
                                        // The listing's own attributes supply the size, so the
                                        // stat above serves only as an existence check.
                                        totalBytes = totalBytes + list.get(i).getAttributes().getSize();
                                        totalFiles = totalFiles + 1L;
                                        currentBytes = currentBytes + list.get(i).getAttributes().getSize();
                                        currentFiles = currentFiles + 1L;
                                        // scanStart is a local copy; setting it to 0 stops further
                                        // reports from this call only.
                                        if (pc != null && scanStart > 0L && (System.currentTimeMillis() - scanStart) > 500L) { pc.onProgress("works"); scanStart = 0L; }
                                    }
                                }
                            }
                        }
                    } catch (IOException e) { throw new RuntimeException(e); }
                }
            }
            }
        } else { // file
            if (myfiles.jobRunning) {

                net.schmizz.sshj.sftp.FileAttributes stat;
                try {
                    // The path is normalized before the stat; a null result means nothing is there
                    // and adds nothing.
                    stat = myfiles.connectionController.sftpClient.statExistence(myfiles.normalizePath(path));
                    if (stat != null) {
                        // The extension is taken from the last path segment and lowercased.
                        String extension = FilenameUtils.getExtension(myfiles.getLastPathSegment(path)).toLowerCase();
                        if (null == myfiles.selectedExtensions || (null != myfiles.selectedExtensions && (0 == myfiles.selectedExtensions.size() || myfiles.selectedExtensions.containsValue(extension)))) {
                            if (myfiles.jobRunning) {
                                totalBytes = totalBytes + stat.getSize();
                                totalFiles = totalFiles + 1L;
                                currentBytes = currentBytes + stat.getSize();
                                currentFiles = currentFiles + 1L;
                            }
                        }
                    }
                } catch (SFTPException e) {
                } catch (IOException e) {
                    // SFTPException is a subclass of IOException, so its catch has to come first;
                    // it ends this path's measurement silently, while other I/O errors are passed
                    // to logMessage.
                    logMessage("XXXYYY IOException " + e.getMessage());
                }
            }
        }
    }

    /**
     * Adds an SMB path to the static totals and current counters. A directory counts as one folder
     * and is listed on the share; entries with the directory attribute recurse, and other entries
     * passing the extension filter add their end-of-file size. A plain path is opened for reading
     * to get its size.
     */
    public static void collectSmbInfo(String path, Boolean is_dir, ProgressCallback pc, long scanStart) {
        List<FileIdBothDirectoryInformation> smb_files = null;

        if (is_dir) { // dir
            totalFolders = totalFolders + 1L;
            currentFolders = currentFolders + 1L;
            // The listing uses the normalized path; a null or empty result leaves only the folder
            // count.
            smb_files = myfiles.connectionController.smbShare.list(myfiles.normalizePath(path));

            if (null != smb_files && smb_files.size() > 0) {
                for (int i = 0; i < smb_files.size() && myfiles.jobRunning; i++) {
                    String filename = smb_files.get(i).getFileName();
                    String tmp = path;
                    if (!tmp.equals("")) {
                        String separator = File.separator;
                        if (!tmp.endsWith(separator)) {
                            tmp += separator;
                        }
                    }
                    tmp = tmp + filename;
                    if (!(".".equals(filename) || "..".equals(filename))) {
                        // Directories are recognised by the FILE_ATTRIBUTE_DIRECTORY bit in the
                        // entry's attributes.
                        boolean is_directory = EnumWithValue.EnumUtils.isSet(smb_files.get(i).getFileAttributes(), FileAttributes.FILE_ATTRIBUTE_DIRECTORY);
                        if (is_directory) {
                            collectSmbInfo(tmp, is_directory, pc, scanStart);
                        } else {
                            String extension = FilenameUtils.getExtension(smb_files.get(i).getFileName()).toLowerCase();
                            if (null == myfiles.selectedExtensions || (null != myfiles.selectedExtensions && (0 == myfiles.selectedExtensions.size() || myfiles.selectedExtensions.containsValue(extension)))) {
                                if (myfiles.jobRunning) {
                                    // The end-of-file value is the file's length in bytes as the
                                    // listing reports it.
                                    totalBytes = totalBytes + smb_files.get(i).getEndOfFile();
                                    totalFiles = totalFiles + 1L;
                                    currentBytes = currentBytes + smb_files.get(i).getEndOfFile();
                                    currentFiles = currentFiles + 1L;
                                    if (pc != null && scanStart > 0L && (System.currentTimeMillis() - scanStart) > 500L) {
                                        pc.onProgress("works"); scanStart = 0L;
                                    }
                                }
                            }
                        }
                    }
                }
            }

        } else { // file
            if (myfiles.jobRunning) {
                com.hierynomus.smbj.share.File file = null;
                try {
                    // The file is opened read-only with shared read, only to read its size; it is
                    // closed after counting or a failure, and any failure is logged and skipped.
                    file = myfiles.connectionController.smbShare.openFile(AppState.toWindowsPath(myfiles.connectionController.toRemotePath(path)),
                            EnumSet.of(AccessMask.GENERIC_READ),
                            null,
                            EnumSet.of(SMB2ShareAccess.FILE_SHARE_READ),
                            SMB2CreateDisposition.FILE_OPEN,
                            null);
                    if (file != null) {
                        // The size comes from the open handle's standard information.
                        long filesize = file.getFileInformation().getStandardInformation().getEndOfFile();

                        String extension = FilenameUtils.getExtension(file.getPath()).toLowerCase();
                        if (null == myfiles.selectedExtensions || (null != myfiles.selectedExtensions && (0 == myfiles.selectedExtensions.size() || myfiles.selectedExtensions.containsValue(extension)))) {
                            if (myfiles.jobRunning) {
                                totalBytes = totalBytes + filesize;
                                totalFiles = totalFiles + 1L;
                                currentBytes = currentBytes + filesize;
                                currentFiles = currentFiles + 1L;
                            }
                        }
                    }
                } catch (Exception e) {
                    logMessage("XXXYYY IOException " + e.getMessage());
                } finally {
                    try {
                        // Closing is tried even after a failure; an error while closing is only
                        // passed to logMessage.
                        if (file != null) file.close();
                    } catch (Exception e) {
                        logMessage("XXXYYY IOException " + e.getMessage());
                    }
                }
            }
        }
    }

    // ────────────────────────────────────────────────────────────────
    //  Wrapper metody volající fileCopier
    // ────────────────────────────────────────────────────────────────

    /** Předá volání {@code copyFiles} objektu {@code myfiles.fileCopier}. */
    public static void copyFilesOnUi(boolean local, int mode) {
        // The call goes through the static myfiles.fileCopier, so a call deferred by
        // runInBackground reaches whichever instance is current when it runs.
        myfiles.fileCopier.copyFiles(local, mode);
    }

    /** Předá volání {@code startDeleting} objektu {@code myfiles.fileCopier}. */
    public static void deleteFilesOnUi(boolean local, int mode) {
        myfiles.fileCopier.startDeleting(local, mode);
    }

    /** Předá volání {@code showFileInfo} objektu {@code myfiles.fileCopier}. */
    public static void showFileInfoOnUi(boolean local) {
        myfiles.fileCopier.showFileInfo(local);
    }

    // ────────────────────────────────────────────────────────────────
    //  Pomocné metody
    // ────────────────────────────────────────────────────────────────

    /**
     * Logování je vypnuto – zpráva se nikam nezapisuje.
     *
     * @param s řetězec pro logování
     */
    public static void logMessage(String s) {
    }

    // ────────────────────────────────────────────────────────────────
    //  Spouštění operací a dialogy
    // ────────────────────────────────────────────────────────────────

    /**
     * Spustí kopírování v {@link CopyTask}. Není-li připojení připravené,
     * předá se volání přes {@code connectionController.runInBackground}.
     */
    public void copyFiles(boolean toRight, int type) {

        // Records which action is under way, taken from myfiles.actionNames; a deferred call sets
        // it again when it returns here.
        myfiles.currentAction = myfiles.actionNames[2];

        // When the connection is not ready, the same call is queued with runInBackground; it comes
        // back through copyFilesOnUi and meets this check again.
        if (!myfiles.connectionController.isReady()) {
            myfiles.connectionController.runInBackground(() -> copyFilesOnUi(toRight, type));
        } else if (!myfiles.jobRunning) {
            logMessage("XXXYYY Kopírování souborů - vrchní okno: " + toRight);
            // The CopyTask constructor builds and shows the progress dialog on the calling thread,
            // so this call has to run on the UI thread; the pool executor lets the copy run next
            // to other tasks.
            new CopyTask(toRight, type).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        }
    }

    /**
     * Zobrazí dialog pro zadání jména nového adresáře v lokálním panelu
     * nebo ve vzdáleném připojení.
     */
    public void showNewDirectoryDialog(final boolean isLocalPanel) {

        // vytvor dialog na zadání jména nového adresáře
        myfiles.currentAction = myfiles.actionNames[1];
        // The builder is kept in the field dialogBuilder; the dialog it makes is held locally
        // below.
        dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setTitle(R.string.buttons_label_New_directory);
        dialogBuilder.setIcon(R.mipmap.icon);
        dialogBuilder.setCancelable(false);
        LayoutInflater inflater = activity.getLayoutInflater();
        // Inflated with no parent; the dialog takes the view as its content.
        @SuppressLint("InflateParams") View dv = inflater.inflate(R.layout.make_dialog_set_name, null);
        TextView label_a = dv.findViewById(R.id.label_a);
        TextView label_b = dv.findViewById(R.id.label_b);
        EditText input = dv.findViewById(R.id.set_name);
        label_b.setText(context.getResources().getString(R.string.make_new_directory_b));
        if (isLocalPanel) {
            // The label text holds a [dir_name] placeholder, replaced by the current local
            // directory.
            label_a.setText(context.getResources().getString(R.string.make_new_directory_a).replace("[dir_name]", myfiles.selectedDirectory));
        } else {
            // For the connection list, the label names the connection type followed by the display
            // path; with no active connection the type part is empty and only the path follows a
            // space.
            ConnectionInfo conn = myfiles.connectionController.getActiveConnection();
            String smb_sftp = "";
            if (conn != null) {
                if (myfiles.connectionController.getActiveConnection().getType() == 0) smb_sftp = context.getResources().getString(R.string.setup_connection_type_share);
                if (myfiles.connectionController.getActiveConnection().getType() == 1) smb_sftp = context.getResources().getString(R.string.setup_connection_type_sftp);
                if (myfiles.connectionController.getActiveConnection().getType() == 2) smb_sftp = context.getResources().getString(R.string.setup_connection_type_ftp);
            }
            label_a.setText(context.getResources().getString(R.string.make_new_directory_a).replace("[dir_name]", smb_sftp + " " + myfiles.connectionController.getDisplayPath()));
        }
        dialogBuilder.setView(dv);
        dialogBuilder.setNegativeButton(activity.getResources().getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() { @Override public void onClick(DialogInterface dialog, int which) { dialog.cancel(); } });
        // No click handler here: NewDirectoryDialogListener, attached as the show listener with
        // this dialog, its input and the panel flag, takes over the OK button.
        dialogBuilder.setPositiveButton(activity.getResources().getString(R.string.dialog_ok), null);
        // Local variable, so the field dialog of this object keeps what it held before.
        AlertDialog dialog = dialogBuilder.create();
        dialog.setOnShowListener(new NewDirectoryDialogListener(this, dialog, input, isLocalPanel));
        // Enables OK only while the sanitized name is non-empty; typing "::" leaves nothing and
        // disables it. Until the first edit the watcher has not run, so the button keeps its
        // starting state.
        input.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) {
                Button okButton = dialog.getButton(Dialog.BUTTON_POSITIVE);
                String name = sanitizeFileName(input.getText().toString());
                if (name.length() > 0) okButton.setEnabled(true); else okButton.setEnabled(false);
            }
        });
        dialog.show();
    }

    /**
     * 8 KiB chunk size handed to the FTP progress streams.
     */
    private final static int DEFAULT_BUFFER_SIZE = 8192;

    /**
     * Returns a thumbnail with rounded corners for an image or video file, or null when the
     * category is neither or decoding fails. Images are decoded in full and passed with their EXIF
     * orientation to makeThumbnail; videos come from myfiles.getVideoThumbnail with the normal
     * orientation.
     */
    public final Bitmap loadOrientedBitmap(File file) {
        Bitmap resized = null;
        if (file.getAbsolutePath() != null) {
            // 1 is ExifInterface.ORIENTATION_NORMAL, kept for videos and for images whose EXIF
            // cannot be read.
            int ori = 1;
            Bitmap bitmapToScale = null;
            ExifInterface ei = null;
            // Category 1 is decoded as an image and 2 as a video; other values give no bitmap.
            int type = myfiles.getFileCategory(file.getAbsolutePath());
            if (type == 1) {
                try {
                    // A failed decode, out-of-memory included, leaves bitmapToScale null, so the
                    // method returns null.
                    bitmapToScale = BitmapFactory.decodeFile(file.getAbsolutePath());
                }
                catch (OutOfMemoryError e) {}
                catch (RuntimeException r) {}
                catch (Exception x) {}
                try {
                    // EXIF is read through a content resolver stream built from the file Uri, which
                    // is closed once ExifInterface has read it.
                    try (InputStream exifStream = context.getContentResolver().openInputStream(Uri.fromFile(new File(file.getAbsolutePath())))) {
                        ei = new ExifInterface(exifStream);
                    }
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
                catch (OutOfMemoryError e) {}
                catch (RuntimeException r) {}
                catch (Exception x) {}
                try {
                    if (ei != null) {
                        // A missing orientation tag yields ORIENTATION_NORMAL.
                        ori = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                    }
                }
                catch (OutOfMemoryError e) {}
                catch (RuntimeException r) {}
                catch (Exception x) {}
            }
            if (type == 2) {
                bitmapToScale = myfiles.getVideoThumbnail(file.getAbsolutePath());
            }
            if (bitmapToScale != null) {
                // makeThumbnail receives the orientation together with the fixed arguments 3 and
                // true.
                resized = myfiles.makeThumbnail(bitmapToScale, 3, ori, true);
            }
            if (resized != null) {
                float cornerDp = 6f; 
                // 6 dp converted to pixels for the screen density, e.g. 18 px at a density of 3.0.
                float cornerPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cornerDp, context.getResources().getDisplayMetrics());
                RoundedBitmapDrawable roundedDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resized);
                roundedDrawable.setCornerRadius(cornerPx);
                // Flattened into a plain bitmap for ImageView and the list rows; the unrounded one
                // stays if this gives null.
                Bitmap roundedResized = drawableToBitmap(roundedDrawable);
                if (roundedResized != null) {
                    resized = roundedResized;
                }
            }
            return resized;
        }
        return resized;
    }

    //mode: 0 - dotaz na smazani vybranych souboru
    //                  1 - mazani vybranych souboru s prubehem
    //                  2 - ukonceni mazani
    //
    //topWindow true - horni okno, false - spodni okno
    public void startDeleting(boolean topWindow, int mode) {
        // Records the delete action name from myfiles.actionNames.
        myfiles.currentAction = myfiles.actionNames[4];
        // A connection that is not ready defers the call through deleteFilesOnUi, which returns
        // here with the same panel and mode.
        if (!myfiles.connectionController.isReady()) {
            myfiles.connectionController.runInBackground(() -> deleteFilesOnUi(topWindow, mode));
            return;
        }
        // Ignored while a job runs. The DeleteTask constructor builds its dialog on the calling
        // thread, so this has to run on the UI thread.
        if (!myfiles.jobRunning) {
            logMessage("XXXYYY Kopírování souborů - vrchní okno: " + topWindow + " -- " + mode);
            new DeleteTask(topWindow, mode).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Reloads one side after a job: remote true refreshes the connection list (a local root
     * through browseDirectory, an active connection through listDirectory), otherwise the local
     * list from selectedDirectory. empty passes "" as the rootPath argument in place of null.
     */
    public void openLocation(boolean empty, boolean remote) {
        String rootPath = null;
        if (empty) rootPath = "";
        if (remote) {
            if (myfiles.connectionController != null) {
                // When both a root path and an active connection are set, both refreshes run.
                if (myfiles.connectionController.getRootPath() != null) {
                     myfiles.browseDirectory(context, null, myfiles.connectionController.getDisplayPath(), rootPath, Boolean.FALSE);
                }
                if (myfiles.connectionController.getActiveConnection() != null) {
                     myfiles.connectionController.listDirectory(rootPath);
                }
            }
        }
        else {
            myfiles.browseDirectory(context, myfiles.selectedDirectory, null, rootPath, Boolean.FALSE);
        }
    }

    //spousti dialog pro prejmenovani jednoho souboru
    //
    //topWindow false - spodni okno
    //true - horni okno
    public void showRenameDialog(boolean topWindow) {
        // Records the rename action name from myfiles.actionNames.
        myfiles.currentAction = myfiles.actionNames[3];
        String old_name = "";
        Boolean isFolder = false;
        int index = -1;
        // The loops keep overwriting old_name, so with several entries selected the last one is
        // renamed; with none, the name stays "" and index stays -1.
        if (topWindow) {
            for (int i = 0; i < myfiles.dirItems.size(); i++) {
                if (myfiles.dirItems.get(i).isSelected()) {
                    old_name = myfiles.dirItems.get(i).getDisplayName();
                    isFolder = myfiles.dirItems.get(i).isDirectory();
                    index = i;
                }
            }
        } 
        else {
            for (int i = 0; i < myfiles.computerDirItems.size(); i++) {
                if (myfiles.computerDirItems.get(i).isSelected()) {
                    old_name = myfiles.computerDirItems.get(i).getDisplayName();
                    isFolder = myfiles.computerDirItems.get(i).isDirectory();
                    index = i;
                }
            }
        }
        dialogBuilder = new AlertDialog.Builder(this.context);
        dialogBuilder.setTitle(R.string.buttons_label_Rename);
        dialogBuilder.setIcon(R.mipmap.icon);
        dialogBuilder.setCancelable(false);
        View layout_set_name = activity.getLayoutInflater().inflate(R.layout.make_dialog_set_name, null);
        final TextView label_a = (TextView) layout_set_name.findViewById(R.id.label_a);
        final TextView label_b = (TextView) layout_set_name.findViewById(R.id.label_b);
        final EditText set_name = (EditText) layout_set_name.findViewById(R.id.set_name);
        // The label differs for a folder and a file; the second label is not needed here.
        if (isFolder) {
            label_a.setText(this.context.getResources().getString(R.string.make_rename_directory));
        } 
        else {
            label_a.setText(this.context.getResources().getString(R.string.make_rename_file));
        }
        label_b.setVisibility(View.GONE);
        // The current name is put in the field for editing.
        set_name.setText(old_name);
        dialogBuilder.setView(layout_set_name);
        dialogBuilder.setNegativeButton(activity.getResources().getString(R.string.dialog_cancel),
            new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                    });
        // Null handler: RenameDialogListener, attached on show with the old name, the folder flag
        // and the index, handles OK.
        dialogBuilder.setPositiveButton(activity.getResources().getString(R.string.dialog_ok), null);
        // Stored in the field, which the text watcher below reads when enabling the button.
        dialog = dialogBuilder.create();
        dialog.setOnShowListener(new RenameDialogListener(this, set_name, topWindow, old_name, isFolder, index));
        // Same rule as the new-folder dialog: OK is enabled only while the sanitized text is
        // non-empty.
        set_name.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {
                    View btn = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    if (sanitizeFileName(set_name.getText().toString()).length() > 0) {
                        btn.setEnabled(true);
                    } else {
                        btn.setEnabled(false);
                    }
                }
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            });
        dialog.show();
    }

    //spousti zjisteni informaci o vybranych souborech
    //
    //topWindow false - spodni okno
    //true - horni okno
    public void showFileInfo(boolean topWindow) {
        // Deferred through showFileInfoOnUi while the connection is not ready.
        if (!myfiles.connectionController.isReady()) {
            myfiles.connectionController.runInBackground(() -> showFileInfoOnUi(topWindow));
            return;
        }
        if (!myfiles.jobRunning) {
            logMessage("XXXYYY Informace o souborech - vrchní okno: " + topWindow);
            // Kept in the static currentTask; its constructor sets myfiles.jobRunning and shows
            // the progress indicator before the task is queued.
            currentTask = new CopyWorker(topWindow);
            currentTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Measures the selection in the background and writes a one-line summary into
     * myfiles.helpText. The constructor sets myfiles.jobRunning so computeSelectionInfo's loops
     * run; doInBackground counts and then publishes "start", and onProgressUpdate writes the text.
     * A "works" message switches the help text to a loading note once counting passes 500 ms, and
     * onPostExecute clears the flag.
     */
    public static class CopyWorker extends AsyncTask<Void, String, Boolean> {
        /**
         * Keeps the loading text from being set again when several "works" messages arrive.
         */
        public boolean worksReported = false;
        /**
         * Time of construction; computeSelectionInfo compares against it and sends "works" after
         * 500 ms.
         */
        public long startTime = 0L;
        public boolean topWindow;

        /**
         * Runs on the UI thread since it touches helpProgress; the flag has to be true before
         * doInBackground starts, because computeSelectionInfo's loops end as soon as it is false.
         */
        public CopyWorker(boolean topWindow) {
            myfiles.jobRunning = true;
            this.topWindow = topWindow;
            if (myfiles.helpProgress != null) {
               // Активировать прогресс бар
                myfiles.helpProgress.setVisibility(View.VISIBLE);
            }
            startTime = System.currentTimeMillis();
            worksReported = false;
        }
        public Boolean doInBackground(Void... arg0) {
            // Lets code on the worker thread pass messages to onProgressUpdate through
            // publishProgress.
            ProgressCallback listener = message -> publishMessage(message);
            publishProgress("info-count-file");
            // topWindow picks the local list (true) or the connection list (false); startTime
            // enables the 500 ms "works" report.
            computeSelectionInfo(topWindow, listener, startTime);
            publishProgress("start");
            return false;
        }
        public final void publishMessage(String message) {
            publishProgress(String.valueOf(message));
        }
        /**
         * Runs on the UI thread after the count; the result value is not read.
         */
        public void onPostExecute(Boolean result) {
            myfiles.jobRunning = false;
            myfiles.helpProgress.setVisibility(View.GONE);
        }
        public void onProgressUpdate(String... progress) {
            super.onProgressUpdate(progress);
            if ((progress != null) && (progress.length > 0)) {
                String action = progress[0];
                // Only the first "works" changes the text, in the accent color, and only while the
                // job still runs.
                if (action.equals("works")) {
                    // Ped prvnim zobrazenim dialogu
                    if (!worksReported) {
                        logMessage("XXXYYY works ts");
                        worksReported = true;
                        if (myfiles.jobRunning) {
                            if (myfiles.helpText != null) {
                                myfiles.helpText.setTextColor(myfiles.appContext.getResources().getColor(R.color.colorAccent, myfiles.appContext.getResources().newTheme()));
                                myfiles.helpText.setText(myfiles.appContext.getString(R.string.Loading_text));
                            }
                        } 
                    }
                }
                if (action.equals("start")) {                       
                    String msg = "";
                    // With nothing selected the message stays empty and the help text is cleared.
                    // Otherwise the string depends on the file count: none, one, two to four, or
                    // five and more; three files fill SOUB with 3 and VEL_JED with their formatted
                    // total size.
                    if (totalItems > 0) {
                        if (totalFiles == 0) {
                            msg = myfiles.appContext.getResources().getString(R.string.finished_text_a_no_files);
                        } else if (totalFiles == 1) {
                            msg = myfiles.appContext.getResources().getString(R.string.finished_text_a_one).replace("VEL_JED", myfiles.formatFileSize(myfiles.appContext, totalBytes));
                        } else if ((totalFiles > 1) && (totalFiles < 5)) {
                            msg = myfiles.appContext.getResources().getString(R.string.finished_text_a_more_a).replace("SOUB", String.valueOf(totalFiles)).replace("VEL_JED", myfiles.formatFileSize(myfiles.appContext, totalBytes));    
                        } else if (totalFiles >= 5) {
                            msg = myfiles.appContext.getResources().getString(R.string.finished_text_a_more_b).replace("SOUB", String.valueOf(totalFiles)).replace("VEL_JED", myfiles.formatFileSize(myfiles.appContext, totalBytes));
                        }
                    }
                    if (myfiles.helpText != null) {
                        // The summary uses the normal text color, replacing the accent color of
                        // the loading note.
                        myfiles.helpText.setTextColor(myfiles.appContext.getResources().getColor(R.color.colorText, myfiles.appContext.getResources().newTheme()));
                        myfiles.helpText.setText(msg);
                    }
                }
            }
        }
    }
    /**
     * Runs a delete in phases chosen by mode. Phase 0 counts the selection and fills a
     * confirmation list; its OK starts a new task in phase 1, which removes the items locally or
     * over SMB, SFTP or FTP and then shows a result. Counters and lists live in the enclosing
     * FileCopier, so a rerun from the error dialog keeps them, and clearing myfiles.jobRunning
     * stops every walk.
     */
    public class DeleteTask extends AsyncTask<Void, String, Boolean> {
        /**
         * Shown as a toast and as the error title when non-empty; each task starts with it empty.
         */
        public String errorMessage = "";
        public TextView infoText = null, messageText = null;
        public CheckBox checkBox = null;
        public TextView checkBoxText = null;
        public TextView pathText = null;
        public ProgressBar countProgress = null;
        public ImageView previewImage = null;
        public ProgressBar fileProgress = null;
        /**
         * Entries removed so far, files and folders together; divided by totalFiles plus
         * totalFolders it gives the percentage.
         */
        public int currentIndex = 0;
        /**
         * Thumbnail of the entry being listed in phase 0; phase 1 shows it in previewImage when
         * set.
         */
        public Bitmap preview = null;
        /**
         * Rows of the confirmation list, one per selected entry with name, thumbnail and folder
         * flag.
         */
        public ArrayList<FileInfoRow> infoRows = null;
        public ItemAdapter adapter = null;
        public ListView infoItems = null;
        public boolean topWindow;
        /**
         * 0 confirmation, 1 deletion, 2 stop, as the constructor describes.
         */
        public int mode;

        /**
         * mode selects the phase. 0 builds the confirmation dialog and resets the counters and
         * processedPaths. 1 builds the progress dialog with a 0..100 bar. 2 only clears
         * myfiles.jobRunning. Confirming phase 0 re-enters through startDeleting with mode 1.
         */
        public DeleteTask(boolean topWindow, int mode) {
            // The constructor runs on the calling thread and builds the dialog there, which is why
            // startDeleting has to be called on the UI thread.
            this.topWindow = topWindow;
            this.mode = mode;

            logMessage("XXXYYY --- this.continue_copying " + mode);
            if (mode == 0) {
                // Set before the task runs so computeSelectionInfo in performDelete can loop.
                myfiles.jobRunning = true;
                skipExisting = Boolean.FALSE;
                // skipExisting and processedPaths start fresh for a new delete; failed and
                // errorPath are reset in phase 1.
                processedPaths.clear();
                currentIndex = 0;
                dirCount = 0;
                fileCount = 0;
                bytesCopied = 0;
                dialogBuilder = new AlertDialog.Builder(context);
                dialogBuilder.setTitle(R.string.please_deleting_files);
                dialogBuilder.setIcon(R.mipmap.icon);
                dialogBuilder.setCancelable(false);
                dialogBuilder.setMessage(myfiles.appContext.getResources().getString(R.string.please_deleting_files));

                View layout_set_name = activity.getLayoutInflater().inflate(R.layout.dialog_delete_question, null);
                infoText = (TextView) layout_set_name.findViewById(R.id.TextInfo);
                messageText = (TextView) layout_set_name.findViewById(R.id.TextTotal_all);
                infoText.setText(myfiles.appContext.getResources().getString(R.string.please_deleting_files));
                messageText.setText(myfiles.appContext.getResources().getString(R.string.Loading_text));

                countProgress = layout_set_name.findViewById(R.id.progressBar_please_wait);
                // Hidden until "info-count-file" arrives from the background count.
                countProgress.setVisibility(View.GONE);

                // A fresh list and adapter for each confirmation, so rows from an earlier delete
                // are not shown.
                infoRows = new ArrayList<>();
                adapter = new ItemAdapter(context, infoRows);
                infoItems = (ListView) layout_set_name.findViewById(R.id.delete_files);
                infoItems.setAdapter(adapter);
                infoRows.clear();
                adapter.notifyDataSetChanged();
                dialogBuilder.setView(layout_set_name);

                // Close only cancels the dialog; the phase 0 task ends on its own, and its
                // onPostExecute clears myfiles.jobRunning.
                dialogBuilder.setNegativeButton(context.getResources().getString(R.string.dialog_close),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                // Confirming starts phase 1 for the same panel through startDeleting, which checks
                // the connection again.
                dialogBuilder.setPositiveButton(context.getResources().getString(R.string.yes_delete_this_files),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // The flag is cleared before startDeleting is called. Phase 1 sets
                                // it again, and that is what lets deletePath proceed.
                                myfiles.jobRunning = false;
                                myfiles.fileCopier.startDeleting(topWindow, 1);
                            }
                        });
                dialog = dialogBuilder.create();
                dialog.show();
            }
            if (mode == 1) {
                // Set again for the deletion pass; the recursive delete methods check it before
                // each entry.
                myfiles.jobRunning = true;
                // A rerun clears the last error but keeps processedPaths, so skipped paths stay
                // skipped.
                failed = Boolean.FALSE;
                errorPath = "";
                errorMessage = "";

                dialogBuilder = new AlertDialog.Builder(context);
                dialogBuilder.setTitle(R.string.please_deleting_files);
                dialogBuilder.setIcon(R.mipmap.icon);
                dialogBuilder.setCancelable(false);

                View layout_set_name = activity.getLayoutInflater().inflate(R.layout.dialog_delete, null);
                infoText = (TextView) layout_set_name.findViewById(R.id.TextInfo);
                messageText = (TextView) layout_set_name.findViewById(R.id.TextTotal_all);

                previewImage = layout_set_name.findViewById(R.id.Image_preview);
                // Hidden until a progress step has a preview to show.
                previewImage.setVisibility(View.GONE);

                dialogBuilder.setMessage(myfiles.appContext.getResources().getString(R.string.please_deleting_files));
                countProgress = layout_set_name.findViewById(R.id.progressBar_please_wait);
                countProgress.setVisibility(View.GONE);

                // pathText shows the current entry and the counter, fileProgress the overall
                // percentage.
                pathText = (TextView) layout_set_name.findViewById(R.id.TextProgess);
                fileProgress = (ProgressBar) layout_set_name.findViewById(R.id.ProgressBar);
                fileProgress.setMin(0);
                fileProgress.setMax(100); // 100 maximum value for the progress value
                fileProgress.setProgress(0);
                fileProgress.setVisibility(View.GONE);

                dialogBuilder.setView(layout_set_name);

                dialogBuilder.setNegativeButton(context.getResources().getString(R.string.dialog_stop),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Clears the flag that every delete loop tests, so the walk stops
                                // at the next check; the task still ends through showDeleteResult.
                                myfiles.jobRunning = false;
                                dialog.cancel();
                            }
                        });
                // Minimize sends the whole task to the background; context has to be the myfiles
                // activity for the cast, and progress then goes to the notification.
                dialogBuilder.setPositiveButton(context.getResources().getString(R.string.dialog_minimalize),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                ((myfiles)context).moveTaskToBack(true);
                            }
                        });

                dialog = dialogBuilder.create();
                dialog.show();
            }
            if (mode == 2) {
                // Mode 2 does nothing else; the error dialog's Close builds such a task without
                // running it, just to clear the flag.
                myfiles.jobRunning = false;
            }
        }

        /**
         * Removes an FTP path: a directory by first removing its children depth first and then
         * itself once its listing is empty, a file after the extension filter. Each removal raises
         * currentIndex and publishes an "info" step and a percentage. Failures go to
         * processedPaths under skipExisting, or else stop the whole delete with failed and
         * errorPath set.
         */
        public void deletePath(String remotePath, boolean isDir, String parent) {
            // Nothing happens without an FTP client.
            if (myfiles.connectionController.ftpClient == null) return;
 
            if (isDir) {
                String remoteDir = remotePath;
                // Children are reported under this directory's own name.
                parent = myfiles.getLastPathSegment(remotePath);
                //логика рекурсивного обхода директорий
                FTPFile[] subFiles = null;
                try {
                    // A failed listing leaves subFiles null, so no child is removed, and the
                    // emptiness check below decides the rest.
                    subFiles = myfiles.connectionController.ftpClient.listFiles(myfiles.normalizePath(remotePath));
                }
                catch (IOException e) {}
                if (subFiles != null && subFiles.length > 0) {
                    for (final FTPFile fi : subFiles) {
                        String f = fi.getName();
                        if (!".".equals(f) && !"..".equals(f)) {
                            // myfiles.jobRunning acts as the keep-going flag for the whole walk.
                            // The Stop button and any failure clear it, so children not yet
                            // visited are skipped.
                            if (myfiles.jobRunning) {
                                boolean isDirectory = fi.isDirectory();
                                // A separator is appended only when remotePath lacks one, which
                                // avoids a doubled separator. An empty remotePath leaves remoteDir
                                // empty, so the child name is used as it stands.
                                if (!remotePath.equals("")) {
                                    remoteDir = remotePath + ((!remotePath.endsWith(File.separator)) ? File.separator : "");
                                }
                                deletePath(remoteDir + f, isDirectory, parent);
                            }
                        }
                    }
                }
                // процедура удаления директорий
                try {
                    // Listed again after the children, since a folder can go only once empty;
                    // skipped or filtered-out files keep it in place.
                    FTPFile[] subFilesC = null;
                    subFilesC = myfiles.connectionController.ftpClient.listFiles(myfiles.normalizePath(remotePath));
                    if (subFilesC.length == 0 && processedPaths.indexOf(remotePath) == -1) {
                        boolean entered = false;
                        String directoryToRemove = remotePath;
                        // Removal is tried only when changeDirectory reports that it could enter
                        // the path.
                        entered = myfiles.connectionController.changeDirectory(myfiles.connectionController.ftpClient, directoryToRemove);
                        // Servers refuse to remove the working directory, so the check steps back out of it.
                        myfiles.connectionController.ftpClient.changeToParentDirectory();
                        if (entered && processedPaths.indexOf(remotePath) == -1) {
                            // rmd returns the FTP reply code; anything but a 2xx completion reply
                            // becomes an IOException carrying the server's reply text, which the
                            // handler below records.
                            if (!org.apache.commons.net.ftp.FTPReply.isPositiveCompletion(myfiles.connectionController.ftpClient.rmd(myfiles.normalizePath(directoryToRemove)))) throw new IOException(myfiles.connectionController.ftpClient.getReplyString());
                            currentIndex++;
                            dirCount++;
                            // An empty file name marks a folder step in the progress text.
                            publishProgress("info", parent, "");

                            // Percent is rounded to two decimals: currentIndex 3 of totalFiles 10
                            // plus totalFolders 2 gives 3/12*10000 = 2500, rounded, /100 = 25.0. The
                            // divisor counts both files and the totalFolders term, so removed
                            // directories advance the bar too; if totalFiles + totalFolders is zero
                            // the division yields NaN or Infinity instead of throwing.
                            double percent = Math.round((double) currentIndex / (double) (totalFiles + totalFolders) * 10000.0) / 100.0;
                            // Percentages are sent only while running, not cancelled, and not
                            // while myfiles.isPowerSaving reports true.
                            if (myfiles.jobRunning && !isCancelled()) {
                                if (!myfiles.isPowerSaving(myfiles.appContext)) {
                                    publishProgress("proc", String.valueOf(percent));
                                }
                            }
                            logMessage("XXXYYY Adresář byl vymazán: " + String.valueOf(percent) + " - " + remotePath);
                        }
                    }
                }
                catch (IOException e) {
                    // With skipExisting set, a failing path is remembered and the walk continues.
                    // Otherwise myfiles.jobRunning is cleared, and every later step checks that
                    // flag, so the remaining deletion stops and errorPath and failed record the
                    // first failure.
                    if (skipExisting) {
                        if (processedPaths.indexOf(remotePath) == -1) {
                            processedPaths.add(remotePath);
                        }
                    }
                    else {
                        myfiles.jobRunning = false;
                        errorPath = remotePath;
                        failed = Boolean.TRUE;
                    }
                }
                catch (Exception ex) {
                    if (skipExisting) {
                        if (processedPaths.indexOf(remotePath) == -1) {
                            processedPaths.add(remotePath);
                        }
                    }
                    else {
                        myfiles.jobRunning = false;
                        errorPath = remotePath;
                        failed = Boolean.TRUE;
                    }
                }
            } 
            else {
                if (myfiles.jobRunning) {
                    // The extension comes from the path, lowercased; the file is removed only when
                    // no filter is set, the filter is empty, or the extension is one of its
                    // values.
                    String extension = FilenameUtils.getExtension(remotePath).toLowerCase();
                    boolean matchesFilter = false;
                    if (myfiles.selectedExtensions == null ||
                    (myfiles.selectedExtensions != null && (myfiles.selectedExtensions.size() == 0 || myfiles.selectedExtensions.containsValue(extension)))) matchesFilter = true;
                    if (matchesFilter) {
                        try {
                            long fileLength = 0;
                            FTPFile[] subFiles = null;
                            // Removal is tried only when isFile accepts the path and it has not
                            // been skipped before.
                            if (myfiles.connectionController.isFile(myfiles.connectionController.ftpClient, remotePath) && processedPaths.indexOf(remotePath) == -1) {
                                subFiles = myfiles.connectionController.ftpClient.listFiles(myfiles.normalizePath(remotePath));
                                // Listing the file's own path gives its entry, whose size is kept
                                // for the summary; an empty reply leaves 0.
                                if (subFiles != null && subFiles.length > 0) fileLength = subFiles[0].getSize();
                                // deleteFile takes the remote form of the path from toRemotePath;
                                // a false result becomes an IOException with the server reply.
                                if (!myfiles.connectionController.ftpClient.deleteFile(myfiles.connectionController.toRemotePath(remotePath))) throw new IOException(myfiles.connectionController.ftpClient.getReplyString());
                                currentIndex++;
                                fileCount++;
                                // bytesCopied sums the removed bytes for the summary line.
                                bytesCopied = bytesCopied + fileLength;
                                publishProgress("info", parent, myfiles.getLastPathSegment(remotePath));
                                double percent = Math.round((double) currentIndex / (double) (totalFiles + totalFolders) * 10000.0) / 100.0;
                                if (myfiles.jobRunning && !isCancelled()) {
                                    if (!myfiles.isPowerSaving(myfiles.appContext)) {                                       
                                        publishProgress("proc", String.valueOf(percent));
                                    }
                                }
                                logMessage("XXXYYY Soubor byl vymazán: " + String.valueOf(percent) + " - " + remotePath);
                            } 
                        }
                        catch (IOException e) {
                            if (skipExisting) {
                                if (processedPaths.indexOf(remotePath) == -1) {
                                    processedPaths.add(remotePath);
                                }
                            }
                            else {
                                myfiles.jobRunning = false;
                                errorPath = remotePath;
                                failed = Boolean.TRUE;
                            }
                        }
                        catch (Exception ex) {
                            if (skipExisting) {
                                if (processedPaths.indexOf(remotePath) == -1) {
                                    processedPaths.add(remotePath);
                                }
                            }
                            else {
                                myfiles.jobRunning = false;
                                errorPath = remotePath;
                                failed = Boolean.TRUE;
                            }
                        }
                    }
                }
            }
        }

        @Override
        public Boolean doInBackground(Void... vs) {
            return performDelete(vs);
        }

        /**
         * Body of doInBackground. Phase 0 counts the selection and sends one "dell-info" per
         * selected entry for the confirmation list; phase 1 removes the entries. Both run on the
         * worker thread and reach the UI only through publishProgress.
         */
        public Boolean performDelete(Void... voids) {
            boolean success = false;
            if (mode == 0) {
                if (myfiles.jobRunning && !this.isCancelled() && !myfiles.isPowerSaving(myfiles.appContext)) publishProgress("info-count-file");
                // No callback and a zero start time, so no "works" report; the totals land in the
                // static fields that both phases and the result dialog read.
                FileCopier.computeSelectionInfo(topWindow, null, 0L);
                if (myfiles.jobRunning && !this.isCancelled() && !myfiles.isPowerSaving(myfiles.appContext)) publishProgress("start");

                // With topWindow set, selection comes from dirItems (local browsing); otherwise
                // from computerDirItems on the active connection.
                int totalSize = topWindow ? myfiles.dirItems.size() : myfiles.computerDirItems.size();
                for (int i = 0; i < totalSize; i++) {
                    // For each selected entry: display name, path, and "true" or "false" for a
                    // folder, which updateDeleteProgress reads in that order.
                    if ((topWindow && myfiles.dirItems.get(i).isSelected()) || (!topWindow && myfiles.computerDirItems.get(i).isSelected())) {
                        if (topWindow) {
                            publishProgress("dell-info", myfiles.dirItems.get(i).getDisplayName(), myfiles.dirItems.get(i).getPath(), String.valueOf(myfiles.dirItems.get(i).isDirectory()));
                        } else {
                            publishProgress("dell-info", myfiles.computerDirItems.get(i).getDisplayName(), myfiles.computerDirItems.get(i).getPath(), String.valueOf(myfiles.computerDirItems.get(i).isDirectory()));
                        }

                        preview = null;
                    }
                }
                // Tells the UI that listing is done, which hides the counting spinner.
                publishProgress("konec-infa");
            }
            // Mode 1 does the actual deletion, choosing local, SMB, SFTP or FTP per item from the
            // topWindow flag and the active connection's protocol number.
            if (mode == 1) {
                // Phase 1 does not count again; its percentages use the totals phase 0 left in the
                // static fields.
                if (myfiles.jobRunning && !this.isCancelled() && !myfiles.isPowerSaving(myfiles.appContext)) publishProgress("start");
                int total = topWindow ? myfiles.dirItems.size() : myfiles.computerDirItems.size();

                for (int i = 0; i < total; i++) {
                    boolean itemSelected = (topWindow && myfiles.dirItems.get(i).isSelected()) ||
                            (!topWindow && myfiles.computerDirItems.get(i).isSelected());
                    if (!itemSelected) continue;

                    // A folder entry passes an empty name; its children get their folder's name
                    // from the recursive methods.
                    String parentFolderName = "";

                    // Files are reported together with the name of their parent folder
                    boolean isFile = (topWindow && myfiles.dirItems.get(i).isSelected() && !myfiles.dirItems.get(i).isDirectory()) ||
                            (!topWindow && myfiles.computerDirItems.get(i).isSelected() && !myfiles.computerDirItems.get(i).isDirectory());

                    if (isFile) {
                        // The last segment of the list's current directory, e.g. "Photos" for
                        // "a/b/Photos".
                        parentFolderName = myfiles.getLastPathSegment(
                                topWindow ? myfiles.selectedDirectory : myfiles.connectionController.getDisplayPath()
                        );
                    }

                    // Handle FILE
                    if (topWindow || (!topWindow && myfiles.connectionController.getRootPath() != null)) {
                        FileCopier.logMessage("XXXYYY MAZANI POMOCI OBJEKTU FILES");
                        File sourceFile = topWindow
                                ? new File(myfiles.dirItems.get(i).getPath())
                                : new File(myfiles.computerDirItems.get(i).getPath());

                        deleteLocal(sourceFile, parentFolderName);
                    }

                    // Handle SMB
                    if (!topWindow && myfiles.connectionController.getActiveConnection() != null && myfiles.connectionController.getActiveConnection().getType() == 0) {
                        FileCopier.logMessage("XXXYYY MAZANI POMOCI OBJEKTU SMB");

                        // The SMB path is the display path, a separator and the display name, as
                        // in computeSelectionInfo.
                        String storagePath = myfiles.connectionController.getDisplayPath();

                        if (!storagePath.equals("") && !storagePath.endsWith(java.io.File.separator)) {
                            storagePath += java.io.File.separator;
                        }

                        FileCopier.logMessage("XXXYYY --- myfiles.select_storage_directory " + myfiles.selectedDirectory);
                        deleteSmb(storagePath + myfiles.computerDirItems.get(i).getDisplayName(), myfiles.computerDirItems.get(i).isDirectory(), parentFolderName);
                    }

                    // Handle SFTP
                    if (!topWindow && myfiles.connectionController.getActiveConnection() != null && myfiles.connectionController.getActiveConnection().getType() == 1) {
                        FileCopier.logMessage("XXXYYY MAZANI POMOCI OBJEKTU SFTP");

                        FileCopier.logMessage("XXXYYY --- myfiles.select_storage_directory " + myfiles.selectedDirectory);
                        // SFTP takes the item's full path from getPath, not the display path.
                        deleteSftp(myfiles.computerDirItems.get(i).getPath(), myfiles.computerDirItems.get(i).isDirectory(), parentFolderName);
                    }

                    // Handle FTP
                    if (!topWindow && myfiles.connectionController.getActiveConnection() != null && myfiles.connectionController.getActiveConnection().getType() == 2) {
                        FileCopier.logMessage("XXXYYY MAZANI POMOCI OBJEKTU FTP");

                        String storagePath = myfiles.connectionController.getDisplayPath();

                        if (!storagePath.equals("") && !storagePath.endsWith(java.io.File.separator)) {
                            storagePath += java.io.File.separator;
                        }

                        FileCopier.logMessage("XXXYYY --- myfiles.select_storage_directory " + myfiles.selectedDirectory);
                        deletePath(storagePath + myfiles.computerDirItems.get(i).getDisplayName(), myfiles.computerDirItems.get(i).isDirectory(), parentFolderName);
                    }
                }
                // Set even if an entry failed; the failure is reported through failed and
                // errorPath, so the result dialog runs after each deletion pass.
                success = true;
            }

            // Only the delete pass and mode 2 report success
            return mode == 2 || success;
        }

        /**
         * Removes a local file or folder tree depth first. root is the name shown next to the
         * entry in the progress line, and a folder passes its own name to its children. An entry
         * that fails is added to processedPaths under skipExisting, or else stops the delete
         * through failed and errorPath.
         */
        public void deleteLocal(java.io.File currentPath, String root) {
            if (currentPath.isDirectory()) {
                // Delete children
                String[] files = currentPath.list();
                // list gives null when the folder cannot be read; then nothing inside is removed
                // and the emptiness check below fails too.
                if (files != null) {
                    // The loop stops as soon as myfiles.jobRunning turns false, which the non-skip
                    // error branches below do, so one failure halts the rest of the tree.
                    for (int i = 0; i < files.length && myfiles.jobRunning; i++) {
                        String child = files[i];

                        java.io.File childPath = new java.io.File(currentPath, child);
                        deleteLocal(childPath, currentPath.getName());
                    }
                }

                // Delete folder itself
                String[] remaining = currentPath.list();
                // Only an empty folder is removed, so a folder still holding filtered-out or
                // skipped files stays, as does one already in processedPaths.
                if (remaining != null && remaining.length == 0 && processedPaths.indexOf(currentPath.getAbsolutePath()) == -1) {
                    try {

                        if (currentPath.exists() && processedPaths.indexOf(currentPath.getAbsolutePath()) == -1) {
                            // delete returns false in place of throwing; that becomes an
                            // IOException with the path, handled below.
                            if (!currentPath.delete()) throw new IOException(currentPath.getAbsolutePath());
                            currentIndex++;
                            dirCount++;

                            // An empty name in the "info" step stands for a folder.
                            publishProgress("info", currentPath.getName(), "");
                            // Percentage with two decimals over totalFiles + totalFolders, e.g. 3 of
                            // 8 items gives round(0.375 * 10000) / 100.0 = 37.5. If both totals
                            // are zero the division yields Infinity or NaN.
                            double percentage = Math.round(((double) currentIndex / (totalFiles + totalFolders)) * 10000) / 100.0;

                            if (myfiles.jobRunning && !this.isCancelled() && !myfiles.isPowerSaving(myfiles.appContext)) publishProgress("proc", String.valueOf(percentage));
                            FileCopier.logMessage("XXXYYY Adresář byl vymazán: " + String.valueOf(percentage) + " - " + currentPath.getAbsolutePath());

                        }
                    } catch (SecurityException se) {

                        if (skipExisting) {
                            if (processedPaths.indexOf(currentPath.getAbsolutePath()) == -1) {
                                processedPaths.add(currentPath.getAbsolutePath());
                            }
                        } else {
                            myfiles.jobRunning = false;
                            errorPath = currentPath.getAbsolutePath();
                            failed = Boolean.TRUE;
                        }
                    } catch (Exception e) {

                        if (skipExisting) {
                            if (processedPaths.indexOf(currentPath.getAbsolutePath()) == -1) {
                                processedPaths.add(currentPath.getAbsolutePath());
                            }
                        } else {
                            myfiles.jobRunning = false;
                            errorPath = currentPath.getAbsolutePath();
                            failed = Boolean.TRUE;
                        }
                    }
                }

            } else {

                // A file that cannot be both read and written is passed over without an error.
                if (currentPath.canWrite() && currentPath.canRead() && myfiles.jobRunning) {
                    String extension = FilenameUtils.getExtension(currentPath.getName()).toLowerCase();

                    // True when a non-empty filter exists and lacks the extension: with values
                    // {"jpg"}, "a.png" is kept and "b.jpg" removed; with no map or an empty one,
                    // the file is removed.
                    if ( (myfiles.selectedExtensions != null) && ( (myfiles.selectedExtensions == null) || ((myfiles.selectedExtensions.size() != 0) && !myfiles.selectedExtensions.containsValue(extension)) ) ) {
                        FileCopier.logMessage("XXXYYY---AAA NEMAME PRAVO MAZAT");
                    } else {
                        // It's a file needs to be deleted there
                        try {

                            if (currentPath.exists() && processedPaths.indexOf(currentPath.getAbsolutePath()) == -1) {
                                // The length is read before the delete, since File.length gives 0
                                // for a file that no longer exists.
                                long size = currentPath.length();

                                String[] publish = new String[] {"info", root, currentPath.getName()};

                                // A file that stays is an error, and only a deleted one is counted.
                                if (!currentPath.delete()) throw new IOException(currentPath.getAbsolutePath());
                                currentIndex++;
                                fileCount++;
                                // Removed bytes feed the summary.
                                bytesCopied += size;

                                publishProgress(publish);
                                double percentage = Math.round(((double) currentIndex / (totalFiles + totalFolders)) * 10000) / 100.0;

                                if (myfiles.jobRunning && !this.isCancelled() && !myfiles.isPowerSaving(myfiles.appContext)) publishProgress("proc", String.valueOf(percentage));

                                FileCopier.logMessage("XXXYYY Soubor byl vymazán: " + String.valueOf(percentage) + " - " + currentPath.getAbsolutePath());
                            }
                        } catch (SecurityException se) {

                            if (skipExisting) {
                                if (processedPaths.indexOf(currentPath.getAbsolutePath()) == -1) {
                                    processedPaths.add(currentPath.getAbsolutePath());
                                }
                            } else {
                                myfiles.jobRunning = false;
                                errorPath = currentPath.getAbsolutePath();
                                failed = Boolean.TRUE;
                            }
                        } catch (Exception e) {

                            if (skipExisting) {
                                if (processedPaths.indexOf(currentPath.getAbsolutePath()) == -1) {
                                    processedPaths.add(currentPath.getAbsolutePath());
                                }
                            } else {
                                myfiles.jobRunning = false;
                                errorPath = currentPath.getAbsolutePath();
                                failed = Boolean.TRUE;
                            }
                        }
                    }
                } else {
                    FileCopier.logMessage("XXXYYY---BBB NEMAME PRAVO MAZAT");
                }
            }
        }
        /**
         * Removes an SMB path: children first, then the folder once its listing holds nothing or
         * only "." and "..", and files that pass the extension filter after their size is read.
         * Paths are relative to the share and turned into Windows form for rmdir, rm and openFile.
         * Errors follow the same skip-or-stop rule as the local delete.
         */
        public void deleteSmb(String currentPath, boolean folder, String root) {

            if (folder) {
                // Delete children
                String separator = "";
                // The folder's own name labels its children in the progress line.
                String directory = myfiles.getLastPathSegment(currentPath);

                List<FileIdBothDirectoryInformation> children = myfiles.connectionController.smbShare.list(myfiles.normalizePath(currentPath));
                FileCopier.logMessage("XXXYYY -- deleteRecursive_SMB " + currentPath + " -- " + children.size());
                if (children.size() > 0) {
                    // Stops as soon as the flag is cleared; "." and ".." are skipped.
                    for (int i = 0; i < children.size() && myfiles.jobRunning; i++) {
                        String name = children.get(i).getFileName();
                        if (".".equals(name) || "..".equals(name)) {
                            continue; // skip the self and parent references
                        }

                        if (children.get(i) != null && myfiles.jobRunning) {
                            boolean isFolder = EnumWithValue.EnumUtils.isSet(children.get(i).getFileAttributes(), FileAttributes.FILE_ATTRIBUTE_DIRECTORY);
                            separator = "";
                            // A separator is added only when currentPath is non-empty and lacks
                            // one, e.g. "docs" and "a.txt" give "docs/a.txt".
                            if (!(currentPath.equals("") || currentPath.endsWith(File.separator))) {
                                separator = File.separator;
                            }

                            deleteSmb(currentPath + separator + name, isFolder, directory);
                        }
                    }
                }

                // Listed again after removing the children to see whether anything is left.
                List<FileIdBothDirectoryInformation> remaining = myfiles.connectionController.smbShare.list(myfiles.normalizePath(currentPath));
                FileCopier.logMessage("XXXYYY --- DELETE " + " f " + remaining.size());

                // Empty means no entries at all, or just "." followed by ".."; only then is
                // removal tried. && binds tighter than ||, so the skip test here applies to the
                // second form; the inner condition tests it again for both.
                if (remaining.size() == 0 || (remaining.size() == 2 && remaining.get(0).getFileName().equals(".") && remaining.get(1).getFileName().equals("..") && processedPaths.indexOf(currentPath) == -1) ) {
                    try {
                        if (myfiles.connectionController.smbShare.folderExists(currentPath) && processedPaths.indexOf(currentPath) == -1) {
                            // recursive false, so the share refuses a folder that is not empty;
                            // such a refusal lands in the handler below.
                            myfiles.connectionController.smbShare.rmdir(AppState.toWindowsPath(myfiles.connectionController.toRemotePath(currentPath)), false);
                            currentIndex++;
                            dirCount++;

                            publishProgress("info", directory, "");
                            double percentage = Math.round(((double) currentIndex / (totalFiles + totalFolders)) * 10000) / 100.0;

                            if (myfiles.jobRunning && !this.isCancelled() && !myfiles.isPowerSaving(myfiles.appContext)) publishProgress("proc", String.valueOf(percentage));
                            FileCopier.logMessage("XXXYYY Adresář byl vymazán: " + String.valueOf(percentage) + " - " + currentPath);
                        }
                    } catch (Exception e) {

                        if (skipExisting) {
                            if (processedPaths.indexOf(currentPath) == -1) {
                                processedPaths.add(currentPath);
                            }
                        } else {
                            myfiles.jobRunning = false;
                            errorPath = currentPath;
                            failed = Boolean.TRUE;
                        }
                    }
                }

            } else {

                if (myfiles.jobRunning) {
                    String extension = FilenameUtils.getExtension(currentPath).toLowerCase();

                    if ((myfiles.selectedExtensions == null) || ((myfiles.selectedExtensions != null) && ((myfiles.selectedExtensions.size() == 0) || myfiles.selectedExtensions.containsValue(extension)) ) ) {
                        // It's a file needs to be deleted there
                        try {
                            if ((myfiles.connectionController.smbShare.fileExists(currentPath)) && processedPaths.indexOf(currentPath) == -1) {
                                // Opened for reading only to get the size, with no share access
                                // given, and closed before rm is called on the same path.
                                com.hierynomus.smbj.share.File file = myfiles.connectionController.smbShare.openFile(AppState.toWindowsPath(myfiles.connectionController.toRemotePath(currentPath)), EnumSet.of(AccessMask.GENERIC_READ), null, null, SMB2CreateDisposition.FILE_OPEN, null);
                                long total = file.getFileInformation().getStandardInformation().getEndOfFile();
                                final String[] publish = new String[] {"info", root, myfiles.getLastPathSegment(currentPath)};
                                file.close();

                                // rm takes the Windows form of the remote path, as rmdir does.
                                myfiles.connectionController.smbShare.rm(AppState.toWindowsPath(myfiles.connectionController.toRemotePath(currentPath)));

                                currentIndex++;
                                fileCount++;
                                bytesCopied += total;

                                publishProgress(publish);
                                double percentage = Math.round(((double) currentIndex / (totalFiles + totalFolders)) * 10000) / 100.0;

                                if (myfiles.jobRunning && !this.isCancelled() && !myfiles.isPowerSaving(myfiles.appContext)) publishProgress("proc", String.valueOf(percentage));
                                FileCopier.logMessage("XXXYYY Soubor byl vymazán: " + String.valueOf(percentage) + " - " + currentPath);
                            }
                        } catch (Exception e) {

                            if (skipExisting) {
                                if (processedPaths.indexOf(currentPath) == -1) {
                                    processedPaths.add(currentPath);
                                }
                            } else {
                                myfiles.jobRunning = false;
                                errorPath = currentPath;
                                failed = Boolean.TRUE;
                            }
                        }
                    }
                }
            }
        }
        /**
         * Removes an SFTP path: children first, then the folder once ls returns an empty list, and
         * files passing the filter after a stat for their size. Both the SFTP client and the SCP
         * transfer must exist, or nothing happens. Errors follow the skip-or-stop rule of the
         * other delete methods.
         */
        public void deleteSftp(String file, boolean directory, String root) {

            if (myfiles.connectionController.sftpClient != null && myfiles.connectionController.scpTransfer != null) {
                if (directory) {
                    String folderName = myfiles.getLastPathSegment(file);
                    try {
                        // A failed listing is ignored here; the emptiness check below lists again,
                        // and an error there goes through the skip-or-stop rule.
                        List<RemoteResourceInfo> listing = myfiles.connectionController.sftpClient.ls(myfiles.normalizePath(file));
                        FileCopier.logMessage("XXXYYY -- deleteRecursive_SFTP " + file + " -- " + listing.size());

                        if (listing.size() > 0) {
                            for (int i = 0; i < listing.size() && myfiles.jobRunning; i++) {
                                String name = listing.get(i).getName();
                                if (".".equals(name) || "..".equals(name)) {
                                    continue; // skip the self and parent references
                                }
                                if (listing.get(i) != null && myfiles.jobRunning) {
                                    boolean isContainer = listing.get(i).isDirectory();
                                    // The child path comes from the listing entry, so no path
                                    // joining is needed.
                                    String fullPath = listing.get(i).getPath();

                                    // Only children that still exist are removed.
                                    if (myfiles.connectionController.sftpClient.statExistence(myfiles.normalizePath(fullPath)) != null) {
                                        deleteSftp(fullPath, isContainer, folderName);
                                    }
                                }
                            }
                        }
                    } catch (IOException e) {
                    }
                    try {
                        // The folder is removed only when its listing is empty and it has not been
                        // skipped.
                        if (myfiles.connectionController.sftpClient.ls(myfiles.normalizePath(file)).size() == 0 && processedPaths.indexOf(file) == -1) {
                            try {
                                if (myfiles.connectionController.sftpClient.statExistence(file) != null && processedPaths.indexOf(file) == -1) {
                                    myfiles.connectionController.sftpClient.rmdir(myfiles.normalizePath(file));
                                    currentIndex++;
                                    dirCount++;

                                    publishProgress("info", folderName, "");
                                    double percentage = Math.round(((double) currentIndex / (totalFiles + totalFolders)) * 10000) / 100.0;

                                    if (myfiles.jobRunning && !this.isCancelled() && !myfiles.isPowerSaving(myfiles.appContext)) publishProgress("proc", String.valueOf(percentage));
                                    FileCopier.logMessage("XXXYYY Adresář byl vymazán: " + String.valueOf(percentage) + " - " + file);
                                }
                            } catch (Exception e) {

                                if (skipExisting) {
                                    if (processedPaths.indexOf(file) == -1) {
                                        processedPaths.add(file);
                                    }
                                } else {
                                    myfiles.jobRunning = false;
                                    errorPath = file;
                                    failed = Boolean.TRUE;
                                }
                            }
                        }
                    } catch (IOException e) {
                        if (skipExisting) {
                            if (processedPaths.indexOf(file) == -1) {
                                processedPaths.add(file);
                            }
                        } else {
                            myfiles.jobRunning = false;
                            errorPath = file;
                            failed = Boolean.TRUE;
                        }
                    }
                } else {

                    if (myfiles.jobRunning) {
                        String extension = FilenameUtils.getExtension(file).toLowerCase();

                        if ((myfiles.selectedExtensions == null) || ((myfiles.selectedExtensions != null) && ((myfiles.selectedExtensions.size() == 0) || myfiles.selectedExtensions.containsValue(extension)) ) ) {
                            // It's a file needs to be removed there
                            try {
                                // A null stat means the file is gone, and nothing is removed or
                                // counted.
                                net.schmizz.sshj.sftp.FileAttributes stat = myfiles.connectionController.sftpClient.statExistence(myfiles.normalizePath(file));
                                if (stat != null && processedPaths.indexOf(file) == -1) {
                                    long total = stat.getSize();
                                    final String[] publish = new String[] {"info", root, myfiles.getLastPathSegment(file)};

                                    // rm takes the path from toRemotePath, while the stat above
                                    // used normalizePath.
                                    myfiles.connectionController.sftpClient.rm(myfiles.connectionController.toRemotePath(file));

                                    currentIndex++;
                                    fileCount++;
                                    bytesCopied += total;

                                    publishProgress(publish);
                                    double percentage = Math.round(((double) currentIndex / (totalFiles + totalFolders)) * 10000) / 100.0;

                                    if (myfiles.jobRunning && !this.isCancelled() && !myfiles.isPowerSaving(myfiles.appContext)) publishProgress("proc", String.valueOf(percentage));
                                    FileCopier.logMessage("XXXYYY Soubor byl vymazán: " + String.valueOf(percentage) + " - " + file);
                                }
                            } catch (Exception e) {

                                if (skipExisting) {
                                    if (processedPaths.indexOf(file) == -1) {
                                        processedPaths.add(file);
                                    }
                                } else {
                                    myfiles.jobRunning = false;
                                    errorPath = file;
                                    failed = Boolean.TRUE;
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Shows the end of phase 1. A failure opens a dialog with the error path and buttons to
         * skip it and go on, or to close; otherwise a summary of removed folders, files and
         * skipped entries, whose OK refreshes the list. While the app is in the background the
         * result is also posted as a notification.
         */
        public void showDeleteResult(Boolean result) {

            // AsyncTask's own onPostExecute does nothing.
            super.onPostExecute(result);
            // Cleared first, so later progress updates do not bring a dialog back.
            myfiles.jobRunning = false;
            // Phase 0 returns false and so ends here with no result dialog, leaving its
            // confirmation dialog open.
            if (result) {
                // Error toast
                if (this.errorMessage.length() > 0) {
                    myfiles.showCustomToast(myfiles.appContext.getResources().getDrawable(R.mipmap.warning), null, this.errorMessage, null);
                }
                // Reset dialog
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The progress dialog is dropped before the result dialog takes its place in the
                // field.
                dialog = null;
                // Show dialog
                dialogBuilder = new AlertDialog.Builder(context);
                dialogBuilder.setTitle(R.string.please_deleting_files);
                dialogBuilder.setIcon(R.mipmap.icon);
                dialogBuilder.setCancelable(false);
                LayoutInflater inflater = activity.getLayoutInflater();
                String message = "";
                if (failed) {
                    dialogBuilder.setIcon(R.mipmap.warning);
                    View dialogLayout = inflater.inflate(R.layout.message_skip_all, null);
                    infoText = (TextView) dialogLayout.findViewById(R.id.Text_Title);
                    messageText = (TextView) dialogLayout.findViewById(R.id.Text_Popis);
                    messageText.setAutoLinkMask(0);
                    dialogBuilder.setMessage(myfiles.appContext.getString(R.string.error));
                    if (this.errorMessage.equals("")) {
                        infoText.setText(myfiles.appContext.getString(R.string.error));
                        messageText.setText(myfiles.appContext.getString(R.string.error_file_cannot_be_deleted) + "\n" + FileCopier.this.errorPath);
                    } else {
                        infoText.setText(this.errorMessage);
                        messageText.setText(myfiles.appContext.getString(R.string.error_file_cannot_be_deleted) + "\n" + FileCopier.this.errorPath);
                    }
                    checkBox = (CheckBox) dialogLayout.findViewById(R.id.Checkbox_preskocit_vse);
                    checkBoxText = (TextView) dialogLayout.findViewById(R.id.Text_preskocit_vse);
                    // The "apply to all" checkbox appears only when files remain beyond the
                    // failing one: totalFiles 10, fileCount 4 and 2 skipped give 10 - (4 + 2 + 1)
                    // = 3, so it shows.
                    if (totalFiles - (fileCount + processedPaths.size() + 1) > 0L) {
                        checkBox.setChecked(false);
                        checkBoxText.setText(myfiles.appContext.getString(R.string.dialog_plati_pro_vsechny_ostatni));
                        checkBox.setVisibility(View.VISIBLE);
                        checkBoxText.setVisibility(View.VISIBLE);
                    } else {
                        checkBox.setVisibility(View.GONE);
                        checkBoxText.setVisibility(View.GONE);
                    }
                    dialogBuilder.setView(dialogLayout);
                    // With files left, the dialog offers skip and close; otherwise only close.
                    if (totalFiles - processedPaths.size() > 0L) {
                        dialogBuilder.setPositiveButton(context.getResources().getString(R.string.dialog_skip_file),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Skip adds the failing path to processedPaths so the next
                                        // pass leaves it, and with the box ticked sets
                                        // skipExisting for later failures. The new phase 1 walks
                                        // the whole selection again, but entries already removed
                                        // are gone and need no further work.
                                        if (processedPaths.indexOf(errorPath) == -1)
                                            processedPaths.add(errorPath);
                                        if (checkBox.isChecked())
                                            skipExisting = Boolean.TRUE;
                                        startDeleting(topWindow, 1);
                                        dialog.cancel();
                                    }
                                });
                        dialogBuilder.setNeutralButton(context.getResources().getString(R.string.dialog_close),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Close builds a mode 2 task only to clear
                                        // myfiles.jobRunning; it is not executed.
                                        FileCopier.this.new DeleteTask(topWindow, 2);
                                        dialog.cancel();
                                    }
                                });
                    } else {
                        dialogBuilder.setPositiveButton(context.getResources().getString(R.string.dialog_close),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });
                    }
                } else {
                    View dialogLayout = inflater.inflate(R.layout.message, null);
                    infoText = (TextView) dialogLayout.findViewById(R.id.Text_Title);
                    messageText = (TextView) dialogLayout.findViewById(R.id.Text_Popis);
                    messageText.setAutoLinkMask(0);
                    logMessage("XXXYYY -- Hotovo " + fileCount + " -- " + FileCopier.this.processedPaths.size() + " -- " + FileCopier.totalFiles);
                    // Finished when removed plus skipped files equal totalFiles: 8 removed and 2
                    // skipped of 10 give the OK icon, anything less the stop icon and text.
                    if ((fileCount + FileCopier.this.processedPaths.size()) == FileCopier.totalFiles) {
                        dialogBuilder.setIcon(R.mipmap.ok);
                        dialogBuilder.setMessage(myfiles.appContext.getString(R.string.finished_title));
                        infoText.setText(myfiles.appContext.getString(R.string.finished_deleted));
                        myfiles.progressNotificationBuilder.setContentTitle(myfiles.appContext.getResources().getString(R.string.finished_title));
                        myfiles.progressNotificationBuilder.setColor(Color.rgb(0, 100, 200));
                        myfiles.progressNotificationBuilder.setContentText(myfiles.appContext.getString(R.string.finished_deleted));
                    } else {
                        dialogBuilder.setIcon(R.mipmap.stop);
                        dialogBuilder.setMessage(myfiles.appContext.getString(R.string.finished_stopped));
                        infoText.setText(myfiles.appContext.getString(R.string.finished_stop_deleted));
                        myfiles.progressNotificationBuilder.setContentTitle(myfiles.appContext.getResources().getString(R.string.finished_stopped));
                        myfiles.progressNotificationBuilder.setColor(ContextCompat.getColor(context, R.color.colorAccent));
                        myfiles.progressNotificationBuilder.setContentText(myfiles.appContext.getString(R.string.finished_stop_deleted));
                    }
                    String resultString = "";
                    // Folder wording by count: 1, 2 to 4 with DIRS filled in, or 5 and more.
                    if (dirCount == 1)
                        resultString = myfiles.appContext.getResources().getString(R.string.adresar);
                    else if (dirCount > 1 && dirCount < 5)
                        resultString = myfiles.appContext.getResources().getString(R.string.adresaru).replace("DIRS", String.valueOf(dirCount));
                    else if (dirCount >= 5)
                        resultString = myfiles.appContext.getResources().getString(R.string.adresare).replace("DIRS", String.valueOf(dirCount));
                    // The server wording with the connection's name in NICKNAME is picked when
                    // topWindow is set and a connection is active; otherwise the local wording.
                    if (topWindow && myfiles.connectionController.getActiveConnection() != null) {
                        if (fileCount == 0)
                            message += myfiles.appContext.getString(R.string.finished_text_b_delte_server);
                        if (fileCount == 1)
                            message += myfiles.appContext.getString(R.string.finished_text_c_copy_server).replace("VEL_JED", myfiles.formatFileSize(myfiles.appContext, bytesCopied)).replace("NICKNAME", myfiles.connectionController.getActiveConnection().getName());
                        if (fileCount > 1 && fileCount < 5)
                            message = myfiles.appContext.getString(R.string.finished_text_d_copy_server).replace("SOUB", String.valueOf(fileCount)).replace("VEL_JED", myfiles.formatFileSize(myfiles.appContext, bytesCopied)).replace("NICKNAME", myfiles.connectionController.getActiveConnection().getName());
                        if (fileCount >= 5)
                            message += myfiles.appContext.getString(R.string.finished_text_e_copy_server).replace("SOUB", String.valueOf(fileCount)).replace("VEL_JED", myfiles.formatFileSize(myfiles.appContext, bytesCopied)).replace("NICKNAME", myfiles.connectionController.getActiveConnection().getName());
                    } else {
                        if (fileCount == 0)
                            message += myfiles.appContext.getString(R.string.finished_text_b_delte_server);
                        if (fileCount == 1)
                            message += myfiles.appContext.getString(R.string.finished_text_a_one).replace("VEL_JED", myfiles.formatFileSize(myfiles.appContext, bytesCopied));
                        if (fileCount > 1 && fileCount < 5)
                            message = myfiles.appContext.getString(R.string.finished_text_a_more_a).replace("SOUB", String.valueOf(fileCount)).replace("VEL_JED", myfiles.formatFileSize(myfiles.appContext, bytesCopied));
                        if (fileCount >= 5)
                            message += myfiles.appContext.getString(R.string.finished_text_a_more_b).replace("SOUB", String.valueOf(fileCount)).replace("VEL_JED", myfiles.formatFileSize(myfiles.appContext, bytesCopied));
                    }
                    // Skipped entries add a line of their own, again in three forms by count.
                    if (FileCopier.this.processedPaths.size() > 0) {
                        message += "\n";
                        if (FileCopier.this.processedPaths.size() == 1)
                            message += myfiles.appContext.getString(R.string.finished_text_one_skip);
                        if (FileCopier.this.processedPaths.size() > 1 && FileCopier.this.processedPaths.size() < 5)
                            message += myfiles.appContext.getString(R.string.finished_text_more_a_skip).replace("VYNECHANO", String.valueOf(FileCopier.this.processedPaths.size()));
                        if (FileCopier.this.processedPaths.size() >= 5)
                            message += myfiles.appContext.getString(R.string.finished_text_more_b_skip).replace("VYNECHANO", String.valueOf(FileCopier.this.processedPaths.size()));
                    }
                    // The final text is the result heading, the folder line and the file lines,
                    // trimmed of blank ends.
                    resultString = myfiles.appContext.getString(R.string.error_current_result_deleted) + "\n" + resultString + "\n" + message;
                    messageText.setText(resultString.trim());
                    // Add layout
                    dialogBuilder.setView(dialogLayout);
                    dialogBuilder.setPositiveButton(context.getResources().getString(R.string.dialog_ok),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    // Open location
                                    openLocation(true, !topWindow);
                                    dialog.cancel();
                                    // finishedJobs counts completed jobs before showAdAndRefresh
                                    // runs.
                                    myfiles.finishedJobs += 1L;
                                    myfiles.showAdAndRefresh();
                                }
                            });
                }
                dialog = dialogBuilder.create();
                dialog.show();
                // Below API 33 no permission is needed, from API 33 on notifications need the granted permission
                if (Build.VERSION.SDK_INT < 33 || Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
                    // The notification is posted only while the app is in the background, with both
                    // the builder and the manager present.
                    if (myfiles.notificationBuilder != null && myfiles.notificationManager != null && !myfiles.inForeground) {
                        // Show notification
                        Notification notification = myfiles.progressNotificationBuilder.build();
                        notification.flags |= Notification.FLAG_AUTO_CANCEL;
                        // Posted under the same id 123 as the progress notification, so it
                        // replaces that one.
                        myfiles.notificationManager.notify(123, notification);
                    }
                }
            }
        }

        /**
         * Handles publishProgress messages on the UI thread. In phase 0 it fills the confirmation
         * list and the totals text; in phase 1 it shows the current entry, the counter and the
         * percentage in the dialog, in myfiles.totalProgressText and, while the app is in the
         * background, in a notification updated at most every 500 ms.
         */
        public void updateDeleteProgress(String... progress) {

            // AsyncTask's own onProgressUpdate does nothing.
            super.onProgressUpdate(progress);
            // The dialog is shown again here when it was hidden while the activity was in the
            // background, so progress stays visible after returning.
            if (myfiles.inForeground && myfiles.jobRunning && !dialog.isShowing()) {
                dialog.show();
            }
            if (progress != null && progress.length > 0) {
                // Check update status
                String status = progress[0];
                if (mode == 0) {
                    // "info-count-file" shows the counting spinner; "start" changes nothing in
                    // phase 0.
                    if (status.equals("info-count-file")) {
                        countProgress.setVisibility(View.VISIBLE);
                    } else if (!status.equals("start")) {
                        if (status.equals("dell-info")) {
                            logMessage("XXXYYY dell-info " + progress[1]);
                            String name = progress[1];
                            String nextPath = progress[2];
                            // The fourth progress value is "true" for a folder; only a file gets
                            // a thumbnail.
                            boolean isFolder = progress[3].equals("true");
                            infoText.setText(myfiles.appContext.getString(R.string.are_you_really_sure));
                            this.preview = null;
                            if (!isFolder) {
                                // Thumbnails are made only for local files, from the local list or
                                // from a local root on the other side.
                                if (topWindow || !topWindow && myfiles.connectionController.getRootPath() != null) {
                                    File file = new File(nextPath);
                                    this.preview = decodeThumbnail(FileCopier.this, file);
                                }
                            }
                            // Each message adds one row and refreshes the list.
                            infoRows.add(new FileInfoRow(name, this.preview, isFolder));
                            adapter.notifyDataSetChanged();
                            // The text is set anew before the totals are appended below, so
                            // repeated messages do not stack the totals.
                            messageText.setText(myfiles.appContext.getString(R.string.do_you_really_wand));
                            // Folder wording by count, as in the result dialog; a zero count gives
                            // an empty part.
                            String dirsText = totalFolders == 1L ? myfiles.appContext.getResources().getString(R.string.adresar)
                                    : totalFolders > 1L && totalFolders < 5L
                                    ? myfiles.appContext.getResources().getString(R.string.adresaru)
                                    .replace("DIRS", String.valueOf(totalFolders))
                                    : totalFolders >= 5L
                                    ? myfiles.appContext.getResources().getString(R.string.adresare)
                                    .replace("DIRS", String.valueOf(totalFolders)) : "";
                            // File wording by count with the formatted size; zero files give an
                            // empty part.
                            String filesText = totalFiles == 1L
                                    ? myfiles.appContext.getResources().getString(R.string.finished_text_a_one)
                                    .replace("VEL_JED", myfiles.formatFileSize(myfiles.appContext, totalBytes))
                                    : totalFiles > 1L && totalFiles < 5L
                                    ? myfiles.appContext.getResources().getString(R.string.finished_text_a_more_a)
                                    .replace("SOUB", String.valueOf(totalFiles))
                                    .replace("VEL_JED", myfiles.formatFileSize(myfiles.appContext, totalBytes))
                                    : totalFiles >= 5L
                                    ? myfiles.appContext.getResources().getString(R.string.finished_text_a_more_b)
                                    .replace("SOUB", String.valueOf(totalFiles))
                                    .replace("VEL_JED", myfiles.formatFileSize(myfiles.appContext, totalBytes)) : "";
                            // The two parts are joined by a newline and trimmed, so an empty part
                            // leaves no trailing blank line.
                            messageText.setText(messageText.getText() + "\n" + String.valueOf(dirsText + "\n" + filesText).trim());
                        } else if (status.equals("konec-infa")) {
                            countProgress.setVisibility(View.GONE);
                        }
                    }
                }
                // DELETE
                if (mode == 1) {
                    if (status.equals("info-count-file")) {
                        infoText.setText(myfiles.appContext.getString(R.string.Loading_text));
                        countProgress.setVisibility(View.VISIBLE);
                        messageText.setText("");
                    } else if (status.equals("start")) {
                        infoText.setText(myfiles.appContext.getString(R.string.please_deleting_files));
                        countProgress.setVisibility(View.GONE);
                        messageText.setText("");
                    } else if (status.equals("info")) {
                        infoText.setText(myfiles.appContext.getString(R.string.please_deleting_files));
                        countProgress.setVisibility(View.GONE);
                        // progress[1] is the root label and progress[2] the entry name, empty for
                        // a folder.
                        String rootPath = progress[1];
                        String nextPath = progress[2];
                        if (preview != null) {
                            previewImage.setImageBitmap(preview);
                            previewImage.setVisibility(View.VISIBLE);
                        } else {
                            previewImage.setVisibility(View.GONE);
                        }
                        // Shows root, separator, name, myfiles.textSeparator and the counter: root
                        // "Photos", name "a.jpg", index 3 and total 10 give "Photos/a.jpg", the
                        // separator, then "3/10".
                        pathText.setText(rootPath + File.separator + nextPath + myfiles.textSeparator + currentIndex + "/" + totalFiles);
                        fileProgress.setVisibility(View.VISIBLE);
                        pathText.setVisibility(View.VISIBLE);
                    } else if (status.equals("proc")) {
                        Double percent = Double.valueOf(progress[1]);
                        double doubleValue = percent;
                        // 0 and 100 show as whole numbers; other values get two decimals with a
                        // comma, e.g. 37.5 becomes "37,50". String.format follows the default
                        // locale, and any dot it writes is then replaced.
                        String percentValue = doubleValue == 0.0 ? "0"
                                : doubleValue == 100.0 ? "100" : String.format("%.2f", percent).replace(".", ",");
                        percentValue = myfiles.textSeparator + percentValue + " %";
                        messageText.setText(myfiles.appContext.getString(R.string.Total) + percentValue);
                        // The bar takes the rounded value: 37.5 becomes 38.
                        fileProgress.setProgress((int) Math.round(doubleValue));
                        TextView totalView = myfiles.totalProgressText;
                        if (totalView != null) {
                            totalView.setText(myfiles.appContext.getString(R.string.Total) + percentValue);
                        }
                        if (Build.VERSION.SDK_INT < 33 || Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
                            if (myfiles.notificationBuilder != null && myfiles.notificationManager != null && !myfiles.inForeground) {
                                long currentTimeMillis = System.currentTimeMillis();
                                // The notification is updated at most every 500 ms, timed through
                                // myfiles.notificationTime.
                                if (currentTimeMillis - myfiles.notificationTime > 500L) {
                                    myfiles.notificationBuilder.setContentText(myfiles.appContext.getString(R.string.Total) + percentValue);
                                    try {
                                        // A failure in setProgress is ignored and the text update
                                        // still goes out.
                                        myfiles.notificationBuilder.setProgress(100, Math.round((float) doubleValue), false);
                                    } catch (Exception e) {
                                    }
                                    Notification notification = myfiles.notificationBuilder.build();
                                    // FLAG_ONLY_ALERT_ONCE keeps later updates under the same id
                                    // from sounding or vibrating again.
                                    notification.flags |= Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONLY_ALERT_ONCE;
                                    myfiles.notificationManager.notify(123, notification);
                                    myfiles.notificationTime = System.currentTimeMillis();
                                }
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void onPostExecute(Boolean result) {
            showDeleteResult(result);
        }

        @Override
        public void onProgressUpdate(String... progress) {
            updateDeleteProgress(progress);
        }
    }

  /**
   * Copies the selection to the other side, running on AsyncTask's thread pool. The constructor
   * shows a progress dialog; performCopy counts the selection in mode 0, then hands each selected
   * item to the walk for its transport: copyTree for local to local, copyRecursive and copyPath
   * for SMB, uploadSftp and copyEntry for SFTP, uploadPath and downloadPath for FTP. Progress goes
   * through publishProgress to showProgress, and showResult shows the summary or an error dialog
   * whose buttons start a new task in mode 1 or 2.
   */
  public class CopyTask extends AsyncTask<Void, String, Boolean> {
    public TextView titleView = null;
    public TextView messageView = null;
    public CheckBox checkBox = null;
    public TextView checkBoxText = null;
    public TextView pathView = null;
    public TextView percentView = null;
    public ProgressBar progressBar = null;
    public ImageView iconView = null;
    public ProgressBar totalProgress = null;
    public ProgressBar fileProgress = null;
    /**
     * Thumbnail of the file being copied; showProgress shows it with each "info" step, and it is
     * cleared after the file.
     */
    public Bitmap thumbnail = null;
    /**
     * Message of the last error; a non-empty value shows as a toast in showResult and selects the
     * error wording that offers no overwrite button.
     */
    public String errorMessage = "";

    /**
     * Files attempted or skipped in this pass, shown as the first number of "n/total"; each new
     * task starts it at 0.
     */
    public int processedCount = 0;

    /**
     * 0 new copy, 1 rerun after an error dialog, 2 close after an error.
     */
    public int mode;
    /**
     * true copies the selected dirItems, false the selected computerDirItems.
     */
    public boolean toRight;

        /**
         * Builds and shows the progress dialog. Mode 0 starts a new run and resets every counter
         * and path list. Mode 2 restarts with the jobRunning flag cleared. Other modes keep the
         * current state.
         */
        public CopyTask(boolean toRight, int mode) {

            // Reset destroy status
            myfiles.jobRunning = true;
            // A new pass starts without an error, while in mode 1 the lists and counters stay, so
            // only the error itself is forgotten.
            failed = Boolean.FALSE;
            errorPath = "";
            this.errorMessage = "";
            // Create dialog
            dialogBuilder = new AlertDialog.Builder(context);
            dialogBuilder.setTitle(R.string.please_copying_files);
            dialogBuilder.setIcon(R.mipmap.icon);
            dialogBuilder.setCancelable(false);
            // The layout has two bars, fileProgress and totalProgress, each 0 to 100, hidden until
            // the first "info" step.
            View dialogLayout = activity.getLayoutInflater().inflate(R.layout.dialog, null);
            titleView = (TextView) dialogLayout.findViewById(R.id.TextInfo);
            messageView = (TextView) dialogLayout.findViewById(R.id.TextTotal_all);
            iconView = (ImageView) dialogLayout.findViewById(R.id.Image_preview);
            iconView.setVisibility(View.GONE);
            dialogBuilder.setMessage(myfiles.appContext.getResources().getString(R.string.please_copying_files));
            progressBar = (ProgressBar) dialogLayout.findViewById(R.id.progressBar_please_wait);
            progressBar.setVisibility(View.GONE);
            pathView = (TextView) dialogLayout.findViewById(R.id.TextProgess1);
            percentView = (TextView) dialogLayout.findViewById(R.id.TextProgess2);
            fileProgress = (ProgressBar) dialogLayout.findViewById(R.id.ProgressBar1);
            totalProgress = (ProgressBar) dialogLayout.findViewById(R.id.ProgressBar2);
            fileProgress.setMin(0);
            totalProgress.setMin(0);
            fileProgress.setMax(100);
            totalProgress.setMax(100);
            // Set value
            pathView.setText("");
            percentView.setText("");
            fileProgress.setProgress(0);
            totalProgress.setProgress(0);
            pathView.setVisibility(View.GONE);
            percentView.setVisibility(View.GONE);
            fileProgress.setVisibility(View.GONE);
            totalProgress.setVisibility(View.GONE);
            // Add layout
            dialogBuilder.setView(dialogLayout);
            dialogBuilder.setNegativeButton(context.getResources().getString(R.string.dialog_stop),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            // Stop clears the flag every copy loop tests; the current file is cut
                            // short, its partial target removed, and the task ends in showResult.
                            myfiles.jobRunning = false;
                            dialog.cancel();
                        }
                    });
            // Minimize moves the app to the background; progress then goes to the notification.
            dialogBuilder.setPositiveButton(context.getResources().getString(R.string.dialog_minimalize),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            ((myfiles) context).moveTaskToBack(true);
                        }
                    });
            dialog = dialogBuilder.create();
            dialog.show();
            // processedCount restarts for each pass, unlike the counters held in FileCopier.
            this.processedCount = 0;
            this.toRight = toRight;
            this.mode = mode;
            if (mode == 0) {
                // Only a new copy clears the choices and lists; a rerun keeps skipped, allowed and
                // finished paths, so it neither repeats work nor asks again.
                skipExisting = Boolean.FALSE;
                keepExisting = Boolean.FALSE;
                processedPaths.clear();
                existingPaths.clear();
                completedPaths.clear();
                dirCount = 0;
                fileCount = 0;
                bytesCopied = 0L;
            }
            // Restart copy
            if (mode == 2) {
                // With the flag cleared the task still runs: performCopy reaches the walks, which
                // copy no file while it is false, and showResult then shows the summary of the
                // earlier passes.
                myfiles.jobRunning = false;
            }
        }

        @Override
        public Boolean doInBackground(Void... params) {
            return performCopy(params);
        }

        /**
         * A plain name is non-empty, not "." or "..", and holds neither '/' nor the platform
         * separator, so joining it to a folder path stays inside that folder.
         */
        private boolean isPlainName(String name) {
            return name != null && !name.isEmpty() && !".".equals(name) && !"..".equals(name)
                    && name.indexOf('/') == -1 && name.indexOf(File.separatorChar) == -1;
        }

        /**
         * Downloads an FTP path into a local folder. A directory becomes a local folder of the
         * same name, and its plain-named entries are downloaded into it recursively; a file
         * passing the extension filter is written through ProgressOutputStream, whose listener
         * forwards progress to publishFileProgress. Clashes with existing targets, lack of space
         * and transfer errors follow the skip, overwrite or stop rules set from the error dialog.
         * sourceFileName labels the entries in the progress line.
         */
        public void downloadPath(String source_path, boolean isDirectory, String targetPath, String sourceFileName) {
            // targetPath gets a trailing separator once, so names can be appended directly.
            if (!targetPath.equals("") && !targetPath.endsWith(File.separator)) {
                targetPath = targetPath + File.separator;
            }
            if (myfiles.connectionController.ftpClient != null) {
                if (isDirectory) {
                    try {
                        String dir_name = myfiles.getLastPathSegment(source_path);
                        String new_target_path = targetPath + dir_name;

                        File dir_file = new File(new_target_path);
                        if (!dir_file.exists()) {
                            dir_file.mkdir();
                            // dirCount counts only folders this copy created.
                            dirCount++;
                        }

                        FTPFile[] list = myfiles.connectionController.ftpClient.listFiles(myfiles.normalizePath(source_path));
                        if (list != null && list.length > 0) {
                            for (FTPFile subFile : list) {
                                String fileName = subFile.getName();
                                // Only entries that pass isPlainName are followed, so ".", ".." or
                                // a name containing a separator can never climb out of
                                // new_target_path. myfiles.jobRunning acts as the keep-going flag:
                                // every failure below sets it false, and the loop then stops
                                // recursing.
                                if (isPlainName(fileName) && myfiles.jobRunning) {
                                    boolean subIsDirectory = subFile.isDirectory();
                                    // The separator is added once and kept for the next entries.
                                    if (!source_path.equals("") && !source_path.endsWith(File.separator)) {
                                        source_path = source_path + File.separator;
                                    }
                                    // Children go into the new folder and are labelled with its
                                    // name.
                                    downloadPath(source_path + fileName, subIsDirectory, new_target_path, dir_name);
                                }
                            }
                        }
                    } catch (IOException e) {
                        // A listing failure of a running copy stops it and is reported like a
                        // failed file.
                        if (myfiles.jobRunning) {
                            failed = true;
                            errorPath = source_path;
                            myfiles.jobRunning = false;
                            errorMessage = e.getMessage();
                        }
                    }
                } else {  // Part of code to be executed if download file

                    if (myfiles.jobRunning) {
                        String fileName = myfiles.getLastPathSegment(source_path);
                        String fileExtension = FilenameUtils.getExtension(fileName).toLowerCase();

                        if (myfiles.selectedExtensions == null || (myfiles.selectedExtensions != null && (myfiles.selectedExtensions.size() == 0 || myfiles.selectedExtensions.containsValue(fileExtension)))) {

                            FTPFile remote_file;
                            long availableSize;
                            // The local target is the target folder plus the remote file name.
                            File local_file = new File(targetPath + fileName);
                            String file_path = local_file.getAbsolutePath();

                            long fileSize = 0;
                            long timestamp = 0;

                            FTPFile[] file_list;
                            try {
                                // Listing the file's own path returns its entry; the first entry
                                // gives size and modification time, and an empty reply leaves both
                                // at 0.
                                file_list = myfiles.connectionController.ftpClient.listFiles(myfiles.normalizePath(source_path));
                                if (file_list != null && file_list.length > 0) {
                                    remote_file = file_list[0];
                                    fileSize = remote_file.getSize();
                                    timestamp = remote_file.getTimestamp().getTimeInMillis();
                                }

                                logMessage("XXXYYY -- fileSize  " + fileSize);
                                // A file finished in an earlier pass is passed over.
                                if (completedPaths.indexOf(file_path) == -1) {

                                    boolean local_file_exists = local_file.exists();

                                    // && binds tighter than ||: this is a clash when the target
                                    // exists, overwriting was not allowed for it and keepExisting
                                    // is off, or when the path was already skipped.
                                    if (local_file_exists && existingPaths.indexOf(file_path) <= -1 && !keepExisting || processedPaths.indexOf(file_path) != -1) {
                                        // Under skipExisting a first clash is counted and its size
                                        // added to bytesCopied, so the overall percentage moves on
                                        // as if it were copied; a path already in processedPaths
                                        // adds nothing more.
                                        if (skipExisting) {
                                            if (processedPaths.indexOf(file_path) == -1) {
                                                processedCount++;

                                                double fileProgress;

                                                if (myfiles.jobRunning && !isCancelled()) {
                                                    if (!myfiles.isPowerSaving(myfiles.appContext)) {
                                                        publishProgress(new String[]{"info", sourceFileName, fileName});
                                                    }
                                                }
                                                processedPaths.add(file_path);
                                                myfiles.jobRunning = true;
                                                bytesCopied = bytesCopied + fileSize;
                                                // Percent of all bytes with two decimals: 2,500 of
                                                // 10,000 gives round(25.0 * 100) / 100 = 25.0; a
                                                // zero total shows 100.
                                                fileProgress = totalBytes == 0 ? 100 : Math.round(bytesCopied * 100.0 / totalBytes * 100.0) / 100.0;
                                                if (myfiles.jobRunning && !isCancelled()) {
                                                    if (!myfiles.isPowerSaving(myfiles.appContext)) {
                                                        publishProgress(new String[]{"100", String.valueOf(fileProgress)});
                                                    }
                                                }
                                            }
                                        } else {
                                            // Without skipExisting the first clash stops the copy
                                            // and leaves errorMessage empty, which makes
                                            // showResult offer overwrite.
                                            if (processedPaths.indexOf(file_path) == -1) {
                                                failed = true;
                                                errorPath = file_path;
                                                myfiles.jobRunning = false;
                                            }
                                        }
                                    } else {

                                        // With keepExisting on, each existing target met is noted
                                        // in existingPaths before it is overwritten.
                                        if (keepExisting) {
                                            if (local_file_exists && existingPaths.indexOf(file_path) == -1) {
                                                existingPaths.add(file_path);
                                            }
                                        }

                                        thumbnail = null;

                                        processedCount++;

                                        // Space left after this file, from myfiles.freeSpace: 100
                                        // MB free, 60 MB copied and a 50 MB file give -10 MB,
                                        // which stops the copy with the memory-size message.
                                        availableSize = myfiles.freeSpace - (bytesCopied + fileSize);
                                        if (availableSize > 0) {
                                            // 10485760 bytes is 10 MiB; larger files show their
                                            // size next to the name.
                                            if (fileSize > 10485760) {  // Vetsi nez 10MB
                                                fileName = fileName + " (" + myfiles.formatFileSize(context, fileSize) + ")"; // Pridani velikosti souboru
                                            }

                                            if (myfiles.jobRunning && !isCancelled()) {
                                                if (!myfiles.isPowerSaving(myfiles.appContext)) {
                                                    publishProgress(new String[]{"info", sourceFileName, fileName});
                                                }
                                            }
                                            FileOutputStream output_stream = null;
                                            ProgressOutputStream progressStream = null;
                                            try {
                                                logMessage("XXXYYY -- encodeFilePath(source_path) " + escapePath(source_path));
                                                logMessage("XXXYYY -- myfiles.make_valid_path(source_path) " + myfiles.normalizePath(source_path));
                                                logMessage("XXXYYY -- myfiles.make_valid_path(file_path) " + myfiles.normalizePath(file_path));
                                                output_stream = new FileOutputStream(local_file);
                                                ProgressListener progressListener = (percent, filePercent) -> publishFileProgress(percent, filePercent);
                                                // The stream gets this file's size, bytes copied so
                                                // far and the total, from which the file and overall
                                                // percentages are reported.
                                                progressStream = new ProgressOutputStream(output_stream, DEFAULT_BUFFER_SIZE, fileSize, bytesCopied, totalBytes, progressListener);
                                                boolean downloaded = myfiles.connectionController.ftpClient.retrieveFile(myfiles.normalizePath(source_path), progressStream);
                                                // A file counts as copied only when retrieveFile
                                                // succeeded and the copy was not stopped; otherwise
                                                // the partial local file is removed.
                                                if (myfiles.jobRunning && downloaded) {

                                                    if (completedPaths.indexOf(local_file.getAbsolutePath()) == -1) {
                                                        completedPaths.add(local_file.getAbsolutePath());
                                                    }
                                                    fileCount++;
                                                    bytesCopied = bytesCopied + fileSize;

                                                    // The remote modification time goes to the local
                                                    // copy when it was known.
                                                    if (timestamp > 0) {
                                                        local_file.setLastModified(timestamp);
                                                    }

                                                    String[] mimeTypes = {URLConnection.getFileNameMap().getContentTypeFor(local_file.getName())};
                                                    // The media scanner indexes the new file with a MIME
                                                    // type guessed from its name.
                                                    MediaScannerConnection.scanFile(myfiles.appContext, new String[]{local_file.getPath()}, mimeTypes, null);
                                                } else {
                                                    local_file.delete();
                                                }

                                                try {
                                                    // A 20 ms pause between files.
                                                    Thread.sleep(20);
                                                } catch (InterruptedException e) {
                                                    // Restore interrupted state...
                                                    Thread.currentThread().interrupt();
                                                }

                                                thumbnail = null;
                                            } catch (Exception ex) {
                                                // The partly written local file is removed once it
                                                // was opened for writing.
                                                if (output_stream != null) {
                                                    local_file.delete();
                                                }

                                                if (skipExisting) {
                                                    if (processedPaths.indexOf(file_path) == -1) {
                                                        processedPaths.add(file_path);
                                                    }
                                                } else {
                                                    if (processedPaths.indexOf(file_path) == -1) {
                                                        failed = true;
                                                        errorPath = file_path;
                                                        myfiles.jobRunning = false;
                                                    }
                                                }
                                                // Kept even when the file is skipped, so showResult
                                                // shows the last message as a toast.
                                                errorMessage = ex.getMessage();
                                            } finally {
                                                if (progressStream != null) progressStream.close();
                                            }
                                        } else {

                                            // Not enough space: the message's placeholders get the
                                            // space left and the file size.
                                            failed = true;
                                            errorPath = file_path;
                                            myfiles.jobRunning = false;
                                            errorMessage = context.getResources().getString(R.string.error_memory_size)
                                                    .replace("[memory_size]", myfiles.formatFileSize(context, myfiles.freeSpace - bytesCopied))
                                                    .replace("[file_size]", myfiles.formatFileSize(context, fileSize));
                                        }
                                    }
                                }
                            } catch (IOException e) {
                                // A failed listing of the file stops the copy with its message.
                                failed = true;
                                errorPath = file_path;
                                myfiles.jobRunning = false;
                                errorMessage = e.getMessage();
                            }
                        }
                    }
                }
            }
        }

        /**
         * Uploads a local file or folder to FTP below targetPath. A folder is created remotely
         * when changeDirectory cannot enter it, and its entries are uploaded recursively; a file
         * passing the filter is sent with appendFile through ProgressInputStream, and its
         * modification time is then set with setModificationTime. Clash, skip and overwrite
         * handling match the other copy walks.
         */
        public void uploadPath(File local_file, String targetPath, String sourceFileName) {
            String file_path = "";
            if (!targetPath.equals("") && !targetPath.endsWith(File.separator)) {
                targetPath = targetPath + File.separator;
            }
            if (myfiles.connectionController.ftpClient != null) {
                if (local_file.isDirectory()) {
                    try {
                        String dir_name = local_file.getName();
                        String new_target_path = targetPath + dir_name;
                        // When changeDirectory reports it cannot enter the target, the folder is
                        // made and counted.
                        if (!myfiles.connectionController.changeDirectory(myfiles.connectionController.ftpClient, myfiles.normalizePath(new_target_path))) {
                            myfiles.connectionController.ftpClient.makeDirectory(new_target_path);
                            dirCount++;
                        }

                        String[] subFiles = local_file.list();
                        if (subFiles != null) {

                            logMessage("XXXYYYY -- ADRESAR " + local_file.getName() + " size: " + subFiles.length);
                            for (int i = 0; i < subFiles.length; i++) {
                                if (!myfiles.jobRunning) {
                                    break;
                                } else {
                                    String child = subFiles[i];
                                    // Children are labelled with this folder's name.
                                    uploadPath(new File(local_file, child), new_target_path, local_file.getName());
                                }

                            }
                        }
                    } catch (IOException e) {
                        // A folder error is rethrown unchecked, which ends performCopy.
                        throw new RuntimeException(e);
                    }
                } else {  // Part of code to be executed if upload file

                    if (local_file.canRead() && myfiles.jobRunning) {

                        String fileName = local_file.getName();
                        String fileExtension = FilenameUtils.getExtension(fileName).toLowerCase();

                        if (myfiles.selectedExtensions == null || (myfiles.selectedExtensions != null && (myfiles.selectedExtensions.size() == 0 || myfiles.selectedExtensions.containsValue(fileExtension)))) {

                            file_path = targetPath + local_file.getName();

                            try {
                                // local_file_exists holds isFile's answer for the remote target
                                // path.
                                boolean local_file_exists = myfiles.connectionController.isFile(myfiles.connectionController.ftpClient, file_path);

                                if (completedPaths.indexOf(file_path) == -1) {
                                    // Clash rule as in downloadPath: an existing target without
                                    // permission to overwrite, or a path already skipped.
                                    if (local_file_exists && existingPaths.indexOf(file_path) <= -1 && !keepExisting || processedPaths.indexOf(file_path) != -1) {  // Skip to next file
                                        if (skipExisting) {
                                            if (processedPaths.indexOf(file_path) == -1) {
                                                processedCount++;

                                                double fileProgress;

                                                if (myfiles.jobRunning && !isCancelled()) {
                                                    if (!myfiles.isPowerSaving(myfiles.appContext)) {
                                                        publishProgress(new String[]{"info", sourceFileName, local_file.getName()});
                                                    }
                                                }
                                                processedPaths.add(file_path);
                                                myfiles.jobRunning = true;
                                                bytesCopied = bytesCopied + local_file.length();
                                                // Percent with two decimals, e.g. 2,500 of 10,000
                                                // bytes gives 25.0; zero total bytes give 100.
                                                fileProgress = totalBytes == 0 ? 100 : Math.round((double) (bytesCopied) / (double) (totalBytes) * 10000.0) / 100.0;

                                                if (myfiles.jobRunning && !isCancelled()) {
                                                    if (!myfiles.isPowerSaving(myfiles.appContext)) {
                                                        publishProgress(new String[]{"100", String.valueOf(fileProgress)});
                                                    }
                                                }
                                            }
                                        } else {
                                            if (processedPaths.indexOf(file_path) == -1) {
                                                failed = true;
                                                errorPath = file_path;
                                                myfiles.jobRunning = false;
                                            }
                                        }
                                    } else {
                                        if (keepExisting) {
                                            if (local_file_exists && existingPaths.indexOf(file_path) == -1) {
                                                existingPaths.add(file_path);
                                            }
                                        }

                                        // Thumbnail of the local file, shown next to the progress
                                        // step.
                                        thumbnail = FileCopier.decodeThumbnail(FileCopier.this, local_file);

                                        processedCount++;

                                        long fileSize = local_file.length();

                                        fileName = local_file.getName();
                                        if (fileSize > 10485760) {  // Vetsi nez 10MB
                                            fileName = fileName + " (" + myfiles.formatFileSize(context, fileSize) + ")"; // Pridani velikosti souboru
                                        }

                                        if (myfiles.jobRunning && !isCancelled()) {

                                            if (!myfiles.isPowerSaving(myfiles.appContext)) {
                                                publishProgress(new String[]{"info", sourceFileName, fileName});
                                            }

                                        }

                                        try {
                                            logMessage("XXXYYY -- myfiles.make_valid_path(file_path) " + myfiles.normalizePath(file_path));
                                            logMessage("XXXYYY SOUBOR EXISTUJE   PRESKOCIT INDEX " + existingPaths.indexOf(file_path));
                                            // An allowed overwrite removes the remote file first,
                                            // since appendFile adds to the end of an existing
                                            // file.
                                            if (myfiles.jobRunning && existingPaths.indexOf(file_path) > -1) {
                                                logMessage("XXXYYY MKAZU  -- SOUBOR");
                                                myfiles.connectionController.ftpClient.deleteFile(myfiles.normalizePath(file_path));
                                            }

                                            boolean uploaded;
                                            try (FileInputStream fileInput = new FileInputStream(local_file)) {
                                                ProgressListener progressListener = (percent, filePercent) -> publishTotalProgress(percent, filePercent);
                                                // try-with-resources closes the local stream even if
                                                // the transfer throws.
                                                uploaded = myfiles.connectionController.ftpClient.appendFile(myfiles.normalizePath(file_path), new ProgressInputStream(fileInput, DEFAULT_BUFFER_SIZE, local_file.length(), bytesCopied, totalBytes, progressListener));
                                            }
                                            // Counted only when the append succeeded and the copy
                                            // was not stopped; otherwise a remote file left at the
                                            // target is removed.
                                            if (myfiles.jobRunning && uploaded) {

                                                if (completedPaths.indexOf(file_path) == -1) {
                                                    completedPaths.add(file_path);
                                                }

                                                fileCount++;
                                                bytesCopied = bytesCopied + local_file.length();

                                                try {
                                                    // The local modification time in ms, turned into the
                                                    // timestamp string below.
                                                    long millis = Files.readAttributes(Paths.get(local_file.getAbsolutePath()), BasicFileAttributes.class).lastModifiedTime().toMillis();

                                                    // Builds the yyyyMMddHHmmss timestamp string passed
                                                    // to setModificationTime, in UTC as the protocol
                                                    // reads it. A failure here marks the whole transfer
                                                    // as failed, even though the bytes were already
                                                    // uploaded.
                                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                                                    sdf.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
                                                    Date date = new Date(millis);
                                                    String str = sdf.format(date);

                                                    myfiles.connectionController.ftpClient.setModificationTime(file_path, str);
                                                } catch (IOException e) {
                                                    failed = true;
                                                    errorPath = file_path;
                                                    myfiles.jobRunning = false;
                                                }
                                            } else {
                                                if (myfiles.connectionController.isFile(myfiles.connectionController.ftpClient, file_path)) {
                                                    myfiles.connectionController.ftpClient.deleteFile(myfiles.normalizePath(file_path));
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

                                            // Under skipExisting a failed upload is recorded and
                                            // the walk goes on; otherwise the first failure stops
                                            // it.
                                            if (skipExisting) {
                                                if (processedPaths.indexOf(file_path) == -1) {
                                                    processedPaths.add(file_path);
                                                }
                                            } else {
                                                if (processedPaths.indexOf(file_path) == -1) {
                                                    failed = true;
                                                    errorPath = file_path;
                                                    myfiles.jobRunning = false;
                                                }
                                            }
                                            errorMessage = ex.getMessage();
                                        }

                                    }
                                }
                            } catch (Exception e) {
                                // A failure outside the transfer, such as in the existence check,
                                // stops the copy.
                                failed = true;
                                errorPath = file_path;
                                myfiles.jobRunning = false;

                                errorMessage = e.getMessage();
                            }
                        }
                    }
                }
            }
        }


        // Recursively copies src to dest, reporting progress as it goes.
        public void copyTree(File src, File dest, String parentPath)
        {
            // Any throwable from the body is passed on unchanged by rethrowUnchecked at the end.
            try {
                if (src.isDirectory()) {
                    // if the directory does not yet exist we first create it in the destination directory
                    if (!dest.exists()){
                        // Folders are created one level at a time as the walk reaches them.
                        dest.mkdir();
                        dirCount++;
                    }

                    // list gives null for a folder that cannot be read, and nothing inside it is
                    // copied then.
                    String list[] = src.list();
                    if (list != null) {
                        // then for each child of the source directory we recursively call ourselves
                        logMessage("XXXYYYY -- ADRESAR " + src.getName() + " size: " + list.length);
                        // The loop runs only while myfiles.jobRunning is true, so once a failure
                        // sets it to false the remaining children are not visited.
                        for (int i=0; i < list.length && myfiles.jobRunning; i++) {
                            String child = list[i];
                            File srcFile = new File(src, child);
                            File destFile = new File(dest, child);

                            // the recursive call to this method
                            copyTree(srcFile, destFile, dest.getName());
                        }
                    }

                } else {
                    // if "src" is not a directory then it must be a regular file
                    // and we simply do a copy operation
                    if (!src.canRead() || !myfiles.jobRunning) { // catch if we don't have read permission
                        return;
                    }
                    String inExt = FilenameUtils.getExtension(src.getName()).toLowerCase();
                    // A non-empty filter that lacks the extension skips the file; no filter or an
                    // empty one lets everything through.
                    if (myfiles.selectedExtensions != null && (myfiles.selectedExtensions == null ||
                            (myfiles.selectedExtensions.size() > 0 && !myfiles.selectedExtensions.containsValue(inExt)))) {
                        return;
                    }

                    if (completedPaths.indexOf(dest.getAbsolutePath()) == -1) {
                        // Clash rule: dest exists, overwriting is not allowed for it and
                        // keepExisting is off, or dest was already skipped.
                        if (dest.exists() && existingPaths.indexOf(dest.getAbsolutePath()) <= -1 && !keepExisting
                                || processedPaths.indexOf(dest.getAbsolutePath()) != -1) {
                            if (skipExisting) {
                                if (processedPaths.indexOf(dest.getAbsolutePath()) == -1) {
                                    processedCount = processedCount + 1;
                                    if (myfiles.jobRunning && !isCancelled() && !myfiles.isPowerSaving(myfiles.appContext)) {publishProgress("info", parentPath, src.getName());}
                                    processedPaths.add(dest.getAbsolutePath());
                                    myfiles.jobRunning = true;
                                    bytesCopied = bytesCopied + src.length();
                                    // Overall percent to two decimals, for example 1,234,567 of
                                    // 10,000,000 bytes gives round(1234.567) / 100 = 12.35. If
                                    // totalBytes is zero, as when only empty files are skipped, it is 100.
                                    double percent = totalBytes == 0 ? 100 : (double) Math.round(((double) bytesCopied / (double) totalBytes) * 10000.0) / 100.0;
                                    if (myfiles.jobRunning && !isCancelled() && !myfiles.isPowerSaving(myfiles.appContext)) {publishProgress(String.valueOf(100), String.valueOf(percent));}
                                }
                            } else {
                                // Without skipExisting the clash stops the walk with an empty
                                // errorMessage, so showResult offers overwrite.
                                if (processedPaths.indexOf(dest.getAbsolutePath()) == -1) {
                                    errorPath = dest.getAbsolutePath();
                                    failed = true;
                                    myfiles.jobRunning = false;
                                }
                            }
                            return;
                        }
                        else {
                            if (keepExisting && dest.exists() && existingPaths.indexOf(dest.getAbsolutePath()) == -1) {
                                existingPaths.add(dest.getAbsolutePath());
                            }
                            thumbnail = decodeThumbnail(FileCopier.this, src);

                            processedCount = processedCount + 1;
                            // Copying stops when this file would fill or exceed myfiles.freeSpace
                            // after what is already copied.
                            if (myfiles.freeSpace - (bytesCopied  + src.length()) <= 0) {
                                errorPath = dest.getAbsolutePath();
                                failed = true;
                                myfiles.jobRunning = false;
                                String message = context.getResources().getString(R.string.error_memory_size);
                                errorMessage = message.replace("[memory_size]", myfiles.formatFileSize(context, myfiles.freeSpace - bytesCopied))
                                        .replace("[file_size]", myfiles.formatFileSize(context, src.length()));
                                return;
                            }
                            String fileName = src.getName();
                            if (src.length() > 1024 * 1024 * 10) {
                                fileName = fileName + " (" + myfiles.formatFileSize(context, src.length()) + ")";
                            }
                            if (myfiles.jobRunning && !isCancelled() && !myfiles.isPowerSaving(myfiles.appContext)) {publishProgress("info", parentPath, fileName);}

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
                                // Opening dest this way creates it or truncates an existing one
                                // before copying.
                                outStream = new FileOutputStream(dest);
                                inputChannel = Channels.newChannel(inStream);
                                outputChannel = Channels.newChannel(outStream);
                                long transferred = 0;
                                double percent = 0;
                                int pos_percent = 0;
                                // A descriptor for dest from the content resolver is used only for
                                // sync; outStream's own descriptor is the fallback when none is
                                // returned.
                                pfdOutput = context.getContentResolver().openFileDescriptor(Uri.fromFile(dest), "rw");
                                // Get a file descriptor from the result.
                                fd = pfdOutput != null ? pfdOutput.getFileDescriptor() : outStream.getFD();

                                if (fd != null) {
                                    // 16 KiB direct buffer for each read and write.
                                    buffer = ByteBuffer.allocateDirect(16 * 1024);
                                    int bytesRead = 0;
                                    long now = System.currentTimeMillis();
                                    long last = now;
                                    // Each chunk is written only while the flag is set; clearing
                                    // it breaks out, leaving a partial file that is deleted below.
                                    while ((bytesRead = inputChannel.read(buffer)) != -1) {
                                        if (myfiles.jobRunning) {
                                            ((Buffer) buffer).flip();
                                            outputChannel.write(buffer);
                                            ((Buffer) buffer).clear();
                                            transferred = transferred + bytesRead;
                                        } else {
                                            break;
                                        }
                                        now = System.currentTimeMillis();
                                        // Progress is throttled to at most one update per
                                        // progressInterval milliseconds, and it is skipped when the
                                        // file or the total is empty, which avoids dividing by
                                        // zero.
                                        if (totalLength > 0 && totalBytes > 0 && ((now - myfiles.progressInterval) > last) ) {
                                            // File percent, e.g. 4 MiB of 16 MiB gives 25; the
                                            // overall percent adds this file's transferred bytes
                                            // to bytesCopied before dividing by totalBytes.
                                            percent = totalLength > 0 ? ((double) transferred / (double) totalLength) * 100 : 100;
                                            pos_percent = (int) Math.round(percent);
                                            percent = (double) Math.round(((double) (bytesCopied + transferred) / (double) totalBytes) * 10000.0) / 100.0;
                                            if (myfiles.jobRunning && !isCancelled() && !myfiles.isPowerSaving(myfiles.appContext)) {publishProgress(String.valueOf(pos_percent), String.valueOf(percent));}
                                            last = now;
                                        }
                                    }

                                    ((Buffer) buffer).flip();
                                    while (buffer.hasRemaining() && myfiles.jobRunning) {
                                        outputChannel.write(buffer);
                                    }
                                    outStream.flush();
                                    try {
                                        // sync asks the system to put dest's data on storage; a
                                        // failure counts as an error for this file under the
                                        // skip-or-stop rule.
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
                                                myfiles.jobRunning = false;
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
                                    // Success only while the flag is still set: dest is then
                                    // recorded, counted, given the source's modification time and
                                    // passed to the media scanner; otherwise the partial copy is
                                    // removed.
                                    if (myfiles.jobRunning) {
                                        if (completedPaths.indexOf(dest.getAbsolutePath()) == -1) {
                                            completedPaths.add(dest.getAbsolutePath());
                                        }
                                        fileCount = fileCount + 1;
                                        bytesCopied = bytesCopied + src.length();
                                        dest.setLastModified(src.lastModified());
                                        // Overall percent after the whole file.
                                        percent = (double) Math.round(((double) bytesCopied / (double) totalBytes) * 10000.0) / 100.0;
                                        if (myfiles.jobRunning && !isCancelled() && !myfiles.isPowerSaving(myfiles.appContext)) {publishProgress(String.valueOf(100), String.valueOf(percent));}
                                        String mime = URLConnection.getFileNameMap().getContentTypeFor(dest.getName());
                                        String[] paths = new String[] {dest.getPath()};
                                        String[] mimes = new String[] { mime };
                                        MediaScannerConnection.scanFile(myfiles.appContext, paths, mimes, null);
                                    } else {
                                        dest.delete();
                                    }
                                    try {
                                        Thread.sleep(20);
                                    } catch (InterruptedException e) {
                                        Thread.currentThread().interrupt();
                                    }
                                    thumbnail = null;

                                } else {
                                    // Without a descriptor the copy stops with its own message.
                                    errorPath = dest.getAbsolutePath();
                                    failed = true;
                                    myfiles.jobRunning = false;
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
                                        myfiles.jobRunning = false;
                                    }
                                }
                                errorMessage = exp.getMessage();
                            } finally {
                                // The finally block closes everything again; closing a stream that
                                // is already closed has no effect.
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
                                    if (pfdOutput != null) {
                                        try {
                                            pfdOutput.close();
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
                // rethrowUnchecked passes the throwable on unchanged, checked or not.
                throw rethrowUnchecked(th);
            }
        }
        
        /**
         * Uploads a local file or folder to SFTP below destDir. A folder is made with mkdir when a
         * stat finds nothing there, and its entries follow recursively; a file passing the filter
         * is sent with the SCP transfer through ProgressFileCopy, after which a touch command over
         * SSH copies the local modification time. parentName labels entries in the progress line.
         */
        public void uploadSftp(File startFile, String destDir, String parentName) {
            if (!destDir.equals("")) {
                if (!destDir.endsWith(File.separator)) destDir+= File.separator;
            }
            AppState connection = myfiles.connectionController;
            if (connection.sftpClient != null && connection.scpTransfer != null) {
                if (startFile.isDirectory()) {
                    try {
                        // destDir becomes the remote folder's path, passed to the children as
                        // their parent.
                        destDir+= startFile.getName();
                        if (myfiles.connectionController.sftpClient.statExistence(myfiles.normalizePath(destDir)) == null) {
                            myfiles.connectionController.sftpClient.mkdir(myfiles.normalizePath(destDir));
                            dirCount++;
                        }
                        
                        String[] filesInDir = startFile.list();
                        if (filesInDir != null) {
                            logMessage("XXXYYYY -- ADRESAR "+startFile.getName()+" size: "+filesInDir.length);
                            // The loop only continues while myfiles.jobRunning is true; a failure
                            // elsewhere sets it false, which stops every remaining sibling and
                            // every enclosing recursion level.
                            for (int i = 0; i < filesInDir.length && myfiles.jobRunning; ++i) {
                                File file = new File(startFile, filesInDir[i]);
                                // Children are labelled with this folder's name.
                                uploadSftp(file, destDir, startFile.getName());
                            }  
                        }
                    } catch (IOException e) {
                        // A folder that can't be checked or made stops a running copy with its
                        // error.
                        if (myfiles.jobRunning) {
                            errorPath = destDir;
                            failed = true;
                            myfiles.jobRunning = false;
                            errorMessage = e.getMessage();
                        }
                    }
                } else if (startFile.canRead() && myfiles.jobRunning) {
                    String filePath = destDir + startFile.getName();
                    String fileExt = FilenameUtils.getExtension(startFile.getName()).toLowerCase();
                    // The if has no braces, so a file outside the filter skips the whole try
                    // statement below.
                    if (myfiles.selectedExtensions == null || (myfiles.selectedExtensions != null && (myfiles.selectedExtensions.size() == 0 || myfiles.selectedExtensions.containsValue(fileExt))))
                    try {
                        // A file finished in an earlier pass is left as is.
                        if (FileCopier.this.completedPaths.indexOf(filePath) != -1) {
                            return;
                        }
                        // File already exists on the remote side: skip it or stop with an error
                        if (myfiles.connectionController.sftpClient.statExistence(myfiles.normalizePath(filePath)) != null && FileCopier.this.existingPaths.indexOf(filePath) <= -1 && !FileCopier.this.keepExisting || FileCopier.this.processedPaths.indexOf(filePath) != -1) {
                            if (FileCopier.this.skipExisting) {
                                if (FileCopier.this.processedPaths.indexOf(filePath) == -1) {
                                    processedCount++;
                                    if (myfiles.jobRunning && !isCancelled() && ! myfiles.isPowerSaving(myfiles.appContext))
                                        publishProgress("info", parentName, startFile.getName());
                                    FileCopier.this.processedPaths.add(filePath);
                                    myfiles.jobRunning = true;
                                    bytesCopied+= startFile.length();
                                    // Percentage rounded to two decimals: 2500 of 10000 bytes
                                    // gives round(0.25 * 10000) / 100 = 25.0. With a totalBytes of zero
                                    // it is 100.
                                    double totalPercent = totalBytes == 0 ? 100 : Math.round((double) bytesCopied / totalBytes * 10000.0) / 100.0;
                                    if (myfiles.jobRunning && !isCancelled() && ! myfiles.isPowerSaving(myfiles.appContext))
                                        publishProgress(String.valueOf(100), String.valueOf(totalPercent));
                                }
                                return;
                            }
                            if (FileCopier.this.processedPaths.indexOf(filePath) == -1) {
                                errorPath = filePath;
                                failed = true;
                                myfiles.jobRunning = false;
                            }
                            return;
                        }
                        // With keepExisting on, an existing target is noted in existingPaths and
                        // then uploaded to the same path.
                        if (FileCopier.this.keepExisting && myfiles.connectionController.sftpClient.statExistence(myfiles.normalizePath(filePath)) != null && FileCopier.this.existingPaths.indexOf(filePath) == -1) {
                            FileCopier.this.existingPaths.add(filePath);
                        }
                        thumbnail = decodeThumbnail(FileCopier.this, startFile);
                        processedCount++;
                        long fileSize = startFile.length();
                        String fileName = startFile.getName();
                        // Files over 10 MiB show their size next to the name.
                        if (fileSize > 10*1024*1024) fileName+= " ("+myfiles.formatFileSize(context, fileSize)+")";
                        if (myfiles.jobRunning && !isCancelled() && ! myfiles.isPowerSaving(myfiles.appContext))
                            publishProgress("info", parentName,fileName);
                        try {
                            logMessage("XXXYYY -- myfiles.make_valid_path(file_path) " + myfiles.normalizePath(filePath));
                            int uploads = 0;
                            try {
                                ProgressListener listener = (percent, filePercent) -> {
                                    publishCopyProgress(percent, filePercent);
                                };
                                // 8 KiB chunks; the progress object gets the bytes copied so far
                                // and the total for the overall percentage.
                                final ProgressFileCopy reader = new ProgressFileCopy(startFile, 1024 * 8, bytesCopied, totalBytes, listener);
                                myfiles.connectionController.scpTransfer.upload(reader, filePath);
                                // Reached only when upload returned without an exception.
                                ++uploads;
                            } catch (Exception e) {
                                if (myfiles.jobRunning) {
                                    errorPath = filePath;
                                    failed = true;
                                    myfiles.jobRunning = false;
                                    errorMessage = e.getMessage();
                                }
                            }

                            // Counted only when uploaded and not stopped; a stopped or failed
                            // upload removes the remote file in the else branch.
                            if (myfiles.jobRunning && uploads > 0) {
                                if (FileCopier.this.completedPaths.indexOf(filePath) == -1) FileCopier.this.completedPaths.add(filePath);
                                fileCount++;
                                bytesCopied+= startFile.length();
                                BasicFileAttributes attributes = Files.readAttributes(Paths.get(startFile.getAbsolutePath()), BasicFileAttributes.class);
                                long time = attributes.lastModifiedTime().toMillis();
                                // The pattern yyyyMMddHHmm.ss matches the timestamp form touch -t
                                // takes; it uses the device's default time zone.
                                SimpleDateFormat  fileDateFormat = new SimpleDateFormat("yyyyMMddHHmm.ss");
                                // escapeShellArg wraps the path in single quotes, so spaces and
                                // quotes in the name stay part of one argument on the remote
                                // shell.
                                String escapedPath = FileCopier.escapeShellArg(filePath);
                                String touchCommand = "touch -t "+fileDateFormat.format(new Date(time))+" "+escapedPath;
                                // Each uploaded file gets its own SSH session for the touch
                                // command.
                                Session touchSession = myfiles.connectionController.sshClient.startSession();
                                Session.Command cmd = touchSession.exec(touchCommand);
                                try {
                                   // Waits for the touch command to finish; a failure here is
                                   // ignored, leaving the remote modification time as the upload
                                   // set it. The session is closed either way.
                                   cmd.join();  
                                } catch (IOException Exception) {
                                } finally {
                                   touchSession.close();
                                }
                            } else {
                                if (myfiles.connectionController.sftpClient.statExistence(myfiles.normalizePath(filePath)) != null) myfiles.connectionController.sftpClient.rm(myfiles.normalizePath(filePath));
                            }
                            try {
                                Thread.sleep(20); // Pauza na 20 milisekund
                            } catch (InterruptedException e) {
                                // Tato kontrolovaná výjimka musí být odchycena nebo deklarována
                                Thread.currentThread().interrupt(); // Vhodné při detekci přerušení vlákna
                            }
                            thumbnail = null;
                        } catch (IOException e) {
                            // I/O errors in this block follow the skip-or-stop rule.
                            if (FileCopier.this.skipExisting) {
                                if (FileCopier.this.processedPaths.indexOf(filePath) == -1) {
                                    FileCopier.this.processedPaths.add(filePath);
                                }
                            } else {
                                if (FileCopier.this.processedPaths.indexOf(filePath) == -1) {
                                    errorPath = filePath;
                                    failed = true;
                                    myfiles.jobRunning = false;
                                }
                            }
                            errorMessage = e.getMessage();
                        }
                    } catch (IOException e) {
                        // An error in the existence checks stops the copy.
                        errorPath = filePath;
                        failed = true;
                        myfiles.jobRunning = false;
                        errorMessage = e.getMessage();
                    }
                }
            }
        }

        // Copies a local file or directory tree to the remote share below sub_path
        public void copyRecursive(File path, String sub_path, String base_path) {
            // sub_path becomes the share-relative target for this entry: "docs" and "a.txt" give
            // "docs/a.txt".
            if (!sub_path.equals("")) if (!sub_path.endsWith(File.separator))
                sub_path = sub_path + File.separator;
            sub_path = sub_path + path.getName();
            if (path.isDirectory()) {
                // A missing remote folder is created, and only then counted.
                if (!myfiles.connectionController.smbShare.folderExists(sub_path)) {
                    myfiles.connectionController.smbShare.mkdir(sub_path);
                    dirCount++;
                }
                String[] fileList = path.list();
                if (fileList != null) {
                    logMessage("XXXYYYY -- ADRESAR " + path.getName() + " size: " + fileList.length);
                    for (int i = 0; i < fileList.length; i++) {
                        // The loop keeps going only while myfiles.jobRunning is true. Once it is
                        // false, the remaining entries of this directory are skipped.
                        if (!myfiles.jobRunning)
                            break;
                        String name = fileList[i];
                        File file = new File(path, name);

                        copyRecursive(file, sub_path, path.getName());

                    }
                    // Returns after the children; a null listing falls through and does nothing
                    // more.
                    return;
                }
            } else if (path.canRead() && myfiles.jobRunning) {
                String extension = FilenameUtils.getExtension(path.getName()).toLowerCase();
                // Only files whose extension is selected (or all, when nothing is selected)
                if (myfiles.selectedExtensions != null && (myfiles.selectedExtensions == null || (myfiles.selectedExtensions.size() != 0 && !myfiles.selectedExtensions.containsValue(extension))))
                    return;
                String file_path = sub_path;
                // Finished files are not sent again.
                if (completedPaths.indexOf(file_path) != -1)
                    return;
                // Clash rule: an existing target without overwrite permission and keepExisting
                // off, or a path already skipped.
                if ((myfiles.connectionController.smbShare.fileExists(file_path) && existingPaths.indexOf(file_path) <= -1 && !keepExisting) || processedPaths.indexOf(file_path) != -1) {
                    if (skipExisting) {
                        if (processedPaths.indexOf(file_path) == -1) {
                            processedCount++;
                            if (myfiles.jobRunning && !isCancelled() && !myfiles.isPowerSaving(myfiles.appContext)) {
                                publishProgress(new String[]{"info", base_path, path.getName()});
                            }
                            processedPaths.add(file_path);
                            myfiles.jobRunning = Boolean.valueOf(true);
                            bytesCopied += path.length();
                            // A ratio here, scaled to percent below: 2,500 of 10,000 bytes gives
                            // 0.25 and then 25.0; a zero total gives 1, shown as 100.
                            double perc = totalBytes == 0 ? 1 : (double) bytesCopied / (double) totalBytes;
                            perc = Math.round(perc * 10000.0D) / 100.0D;
                            if (myfiles.jobRunning && !isCancelled() && !myfiles.isPowerSaving(myfiles.appContext)) {
                                publishProgress(new String[]{String.valueOf(100), String.valueOf(perc)});
                            }
                        }
                    } else if (processedPaths.indexOf(file_path) == -1) {
                        // Target exists: stop and let the user decide
                        errorPath = file_path;
                        failed = Boolean.TRUE;
                        myfiles.jobRunning = false;
                    }
                } else {
                    if (keepExisting && myfiles.connectionController.smbShare.fileExists(file_path) && existingPaths.indexOf(file_path) == -1)
                        existingPaths.add(file_path);
                    thumbnail = decodeThumbnail(FileCopier.this, path);
                    processedCount++;
                    String title = path.getName();
                    long fileLen = path.length();
                    if (fileLen > 10485760L)
                        title = title + " (" + myfiles.formatFileSize(FileCopier.this.context, fileLen) + ")";
                    if (myfiles.jobRunning && !isCancelled() && !myfiles.isPowerSaving(myfiles.appContext))
                        publishProgress(new String[]{"info", base_path, title});
                    FileInputStream fileInputStream = null;
                    ReadableByteChannel readableByteChannel = null;
                    WritableByteChannel writableByteChannel = null;
                    OutputStream out_stream = null;
                    com.hierynomus.smbj.share.File file_handle = null;
                    try {
                        logMessage("XXXYYY -- myfiles.make_valid_path(file_path) " + myfiles.normalizePath(file_path));
                        // FILE_OVERWRITE_IF creates the remote file or overwrites an existing one,
                        // so an allowed overwrite replaces it.
                        file_handle = myfiles.connectionController.smbShare.openFile(myfiles.normalizePath(file_path), EnumSet.of(AccessMask.GENERIC_WRITE), null, null, SMB2CreateDisposition.FILE_OVERWRITE_IF, null);
                        out_stream = file_handle.getOutputStream();
                        fileInputStream = new FileInputStream(path);
                        readableByteChannel = Channels.newChannel(fileInputStream);
                        writableByteChannel = Channels.newChannel(out_stream);
                        long size = path.length();
                        int bufferSize = 8192;
                        // Files smaller than 8192 bytes get a buffer of their own length, e.g. 300
                        // bytes for a 300-byte file.
                        if (size < bufferSize) {
                            // A zero-sized buffer would never report the end of the stream
                            bufferSize = Math.max(1, (int) path.length());
                        }
                        ByteBuffer buffer = ByteBuffer.allocateDirect(bufferSize);
                        long last_time = System.currentTimeMillis();
                        long fileCopied = 0L;
                        // Reads until end of stream or until the flag is cleared.
                        while (true) {
                            int readBytes = readableByteChannel.read(buffer);
                            if (readBytes == -1 || !myfiles.jobRunning)
                                break;
                            ((Buffer) buffer).flip();
                            writableByteChannel.write(buffer);
                            ((Buffer) buffer).clear();
                            fileCopied += readBytes;
                            long now = System.currentTimeMillis();
                            // Report progress at most once per delay interval
                            if (fileLen > 0L && totalBytes > 0L && now - myfiles.progressInterval > last_time) {
                                // File percent, e.g. 4,096 of 8,192 bytes gives 50.
                                int part_perc = 100;
                                if (fileLen > 0L)
                                    part_perc = (int) Math.round((double) fileCopied / (double) fileLen * 100.0D);
                                double perc = (double) (bytesCopied + fileCopied) / (double) totalBytes;
                                perc = Math.round(perc * 10000.0D) / 100.0D;
                                if (myfiles.jobRunning && !isCancelled() && !myfiles.isPowerSaving(myfiles.appContext)) {
                                    publishProgress(new String[]{String.valueOf(part_perc), String.valueOf(perc)});
                                }
                                last_time = now;
                            }
                        }
                        ((Buffer) buffer).flip();
                        while (buffer.hasRemaining() && myfiles.jobRunning) {
                            writableByteChannel.write(buffer);
                        }
                        out_stream.flush();
                        readableByteChannel.close();

                        if (writableByteChannel != null) {
                            writableByteChannel.close();
                        }
                        fileInputStream.close();
                        out_stream.close();
                        if (!myfiles.jobRunning) {
                            // Cancelled: remove the partially written file
                            file_handle.close();
                            if (myfiles.connectionController.smbShare.fileExists(myfiles.normalizePath(file_path)))
                                myfiles.connectionController.smbShare.rm(myfiles.normalizePath(file_path));
                        } else {
                            if (completedPaths.indexOf(file_path) == -1)
                                completedPaths.add(file_path);
                            fileCount++;
                            bytesCopied += path.length();
                            // Overall percent after the whole file, as a ratio scaled to two
                            // decimals.
                            double perc = (double) bytesCopied / (double) totalBytes;
                            perc = Math.round(perc * 10000.0D) / 100.0D;
                            if (myfiles.jobRunning && !isCancelled() && !myfiles.isPowerSaving(myfiles.appContext)) {
                                publishProgress(new String[]{String.valueOf(100), String.valueOf(perc)});
                            }
                            // Keep the source file's modification time on the copy
                            FileTimeConverter ftc = FileTimeConverter.fromDate(new Date(path.lastModified()));
                            // Only the third time, the last write time, is set from the source's
                            // modification date; the others are left as they are.
                            FileBasicInformation basicInfo = new FileBasicInformation(FileBasicInformation.DONT_SET, FileBasicInformation.DONT_SET, new FileTime(ftc.getTicks()), FileBasicInformation.DONT_SET, 0L);
                            file_handle.setFileInformation(basicInfo);
                            file_handle.close();
                        }
                        try {
                            Thread.sleep(20L);
                        } catch (InterruptedException interruptedException) {
                            Thread.currentThread().interrupt();
                        }
                        thumbnail = null;
                    } catch (IOException iOException2) {
                        // The remote handle is closed and the partly written file removed.
                        if (file_handle != null) {
                            // After an error the handle is closed and the partial remote file
                            // removed; runtime errors there are ignored.
                            try {
                                file_handle.close();
                                if (myfiles.connectionController.smbShare.fileExists(myfiles.normalizePath(file_path)))
                                    myfiles.connectionController.smbShare.rm(myfiles.normalizePath(file_path));
                            } catch (RuntimeException runtimeException) {
                            }
                        }
                        // Under skipExisting the failed file is recorded and the walk goes on;
                        // otherwise it stops.
                        if (skipExisting) {
                            if (processedPaths.indexOf(file_path) == -1)
                                processedPaths.add(file_path);
                        } else if (processedPaths.indexOf(file_path) == -1) {
                            errorPath = file_path;
                            failed = Boolean.TRUE;
                            myfiles.jobRunning = false;
                        }
                        errorMessage = iOException2.getMessage();
                    } finally {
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

        /**
         * Downloads an SFTP path into a local folder. A directory becomes a local folder of the
         * same name and its existing entries follow recursively; a file passing the filter is
         * checked for clashes and free space, then fetched with the SCP transfer into
         * CopyProgressStream, whose listener forwards progress to publishDirProgress. The remote
         * modification time, in seconds, is given to the local file in milliseconds.
         */
        public void copyEntry(String source_path, boolean is_dir, String target_path, String entry_name)  {

            if (!target_path.equals("") && !target_path.endsWith(File.separator)) {
                target_path = target_path + File.separator;
            }
            // Both the SFTP client and the SCP transfer are needed; without them nothing is
            // copied.
            if (myfiles.connectionController.sftpClient == null || myfiles.connectionController.scpTransfer == null) {
                return;
            }

            if (is_dir) {

                try {
                    String file_name = myfiles.getLastPathSegment(source_path);
                    source_path = myfiles.normalizePath(source_path);
                    String file_path = target_path + file_name;
                    File directory = new File(file_path);
                    // Created when missing, and only then counted.
                    if (!directory.exists()) {
                        directory.mkdir();
                        dirCount++;
                    }

                    List<RemoteResourceInfo> fileList = myfiles.connectionController.sftpClient.ls(source_path);

                    String cwd = "";
                    if (fileList != null && fileList.size() > 0) {
                        for (int i = 0; i < fileList.size(); i++) {
                            // The loop only continues while myfiles.jobRunning is true; any step
                            // that sets it false ends the walk of this directory.
                            if (myfiles.jobRunning == false) {
                                break;
                            }
                            cwd = fileList.get(i).getName();
                            if (".".equals(cwd) || "..".equals(cwd)) {
                                continue;
                            }

                            if (fileList.get(i) != null && myfiles.jobRunning) {
                                boolean isDir = fileList.get(i).isDirectory();
                                String pathName = fileList.get(i).getPath();
                                // Entries that no longer exist are left out.
                                net.schmizz.sshj.sftp.FileAttributes fileStat = myfiles.connectionController.sftpClient.statExistence(pathName);
                                if (fileStat != null) {
                                    // Children go into the new folder and are labelled with its
                                    // name.
                                    copyEntry(pathName, isDir, file_path, file_name);
                                }
                            }
                        }
                    }

                } catch (IOException e) {
                    // A listing or stat failure stops a running copy and is reported like a
                    // failed file.
                    if (myfiles.jobRunning) {
                        errorPath = source_path;
                        failed = true;
                        myfiles.jobRunning = false;
                        errorMessage = e.getMessage();
                    }
                }
            }
            else {

                if (myfiles.jobRunning) {

                    String file_name = myfiles.getLastPathSegment(source_path);

                    String ext = FilenameUtils.getExtension(file_name).toLowerCase();
                    // The empty branches let no filter or a passing extension fall through;
                    // anything else returns.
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
                    // Absolute form, so lookups in the path lists match what other passes stored.
                    file_path = entry.getAbsolutePath();

                    long fileSize = 0;
                    long fileTime = 0;

                    try {

                        net.schmizz.sshj.sftp.FileAttributes fileStat = myfiles.connectionController.sftpClient.statExistence(myfiles.normalizePath(source_path));
                        if (fileStat != null) {
                            fileSize = fileStat.getSize();
                            fileTime = fileStat.getMtime();
                            // Seconds to milliseconds, e.g. 1,700 s becomes 1,700,000 ms.
                            fileTime = fileTime * 1000;
                        }
                        else {
                            return;
                        }

                        FileCopier.logMessage("XXXYYY -- fileSize  " + fileSize);

                        if (completedPaths.indexOf(file_path) != -1) {
                            return;
                        }

                        // Clash rule as in the other walks.
                        if ((entry.exists() && existingPaths.indexOf(file_path) == -1 && keepExisting == false) || processedPaths.indexOf(file_path) != -1) {
                            if (skipExisting == true) {
                                if (processedPaths.indexOf(file_path) == -1) {
                                    processedCount++;
                                    if (myfiles.jobRunning && isCancelled() == false && myfiles.isPowerSaving(myfiles.appContext) == false) {
                                        publishProgress(new String[] { "info", entry_name, file_name });
                                    }

                                    processedPaths.add(file_path);

                                    myfiles.jobRunning = true;
                                    bytesCopied += fileSize;
                                    // Percent with two decimals; zero total bytes give 100.
                                    double bytes_percent = totalBytes == 0 ? 100 : Math.round(((double)bytesCopied / (double)totalBytes) * 10000.0) / 100.0;

                                    if (myfiles.jobRunning && isCancelled() == false && myfiles.isPowerSaving(myfiles.appContext) == false) {
                                        publishProgress(new String[] { "" + 100, "" + bytes_percent });
                                    }
                                }
                            }
                            else {
                                // Without skipExisting, the first clash stores its path in
                                // errorPath, marks failed and clears myfiles.jobRunning, which
                                // stops every later step that checks it.
                                if (processedPaths.indexOf(file_path) == -1) {
                                    errorPath = file_path;
                                    failed = true;
                                    myfiles.jobRunning = false;
                                }
                            }
                            return;
                        }
                        if ((entry.exists() && keepExisting == true) && existingPaths.indexOf(file_path) == -1) {
                            existingPaths.add(file_path);
                        }

                        // No thumbnail is made for remote files.
                        thumbnail = null;

                        processedCount++;
                        // Stops when this file would fill or exceed myfiles.freeSpace given what
                        // is already copied; the error text reports the space left and this file's
                        // size.
                        if (myfiles.freeSpace - (bytesCopied + fileSize) <= 0) {
                            errorPath = file_path;
                            failed = true;
                            myfiles.jobRunning = false;

                            errorMessage = context.getResources().getString(R.string.error_memory_size);
                            errorMessage = errorMessage.replace("[memory_size]", myfiles.formatFileSize(context, myfiles.freeSpace - bytesCopied));
                            errorMessage = errorMessage.replace("[file_size]", myfiles.formatFileSize(context, fileSize));

                            return;
                        }

                        // Files over 10 MiB show their size next to the name.
                        if (fileSize > 1024 * 1024 * 10) {
                            file_name += " (" + myfiles.formatFileSize(context, fileSize) + ")";
                        }
                        if (myfiles.jobRunning && isCancelled() == false && myfiles.isPowerSaving(myfiles.appContext) == false) {
                            publishProgress(new String[] { "info", entry_name, file_name });
                        }

                    }
                    catch (IOException e) {

                        // A failed stat stops the copy.
                        errorPath = file_path;
                        failed = true;
                        myfiles.jobRunning = false;

                        errorMessage = e.getMessage();
                        return;

                    }

                    try {

                        FileCopier.logMessage("XXXYYY -- myfiles.make_valid_path(source_path) " + myfiles.normalizePath(source_path));
                        FileCopier.logMessage("XXXYYY -- myfiles.make_valid_path(file_path) " + myfiles.normalizePath(file_path));

                        // Stays true unless the download throws.
                        boolean matched = true;

                        try {

                            final ProgressListener progressListener = (percent, filePercent) -> {
                                publishDirProgress(percent, filePercent);
                            };

                            final CopyProgressStream stream = new CopyProgressStream(entry, 8192, fileSize, bytesCopied, totalBytes, progressListener);
                            myfiles.connectionController.scpTransfer.download(("\"" + source_path.replace("\uFFFD", "?") + "\""), stream);

                        } catch (Exception e)  {

                            matched = false;
                            if (myfiles.jobRunning) {
                                errorPath = file_path;
                                failed = true;
                                myfiles.jobRunning = false;

                                errorMessage = e.getMessage();
                                FileCopier.logMessage("XXXYYY -- ERROR() " + e.getMessage());
                            }
                        }

                        // Counted only when downloaded and not stopped; otherwise the partial
                        // local file is removed.
                        if (myfiles.jobRunning && matched == true) {
                            if (completedPaths.indexOf(entry.getAbsolutePath()) == -1) {
                                completedPaths.add(entry.getAbsolutePath());
                            }
                            fileCount++;
                            bytesCopied += fileSize;
                            // The modification time is applied when the server gave one.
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
                            Thread.sleep(20L);
                        }
                        catch (InterruptedException ie) {
                            // Restore interrupted state...
                            Thread.currentThread().interrupt();
                        }

                        thumbnail = null;

                    }
                    catch (Exception e) {

                        // Under skipExisting the file is recorded and the walk goes on; otherwise
                        // it stops.
                        if (skipExisting == true) {
                            if (processedPaths.indexOf(file_path) == -1) {
                                processedPaths.add(file_path);
                            }
                        } else {
                            if (processedPaths.indexOf(file_path) == -1) {
                                errorPath = file_path;
                                failed = true;
                                myfiles.jobRunning = false;
                            }
                        }

                        errorMessage = e.getMessage();
                    }
                }
            }
        }

		// Copies a file or directory from the SMB share into the local target directory.
		public void copyPath(String sourceFile, boolean isDirectory, String targetDirectory, String message) {

			// Any throwable from the body is passed on unchanged by rethrowUnchecked at the end.
			try {
				String sourcePath = sourceFile;
				String targetPath = targetDirectory;
				// targetPath gets a trailing separator unless it is empty.
				if (!targetPath.equals("")) {
					if (!targetPath.endsWith(File.separator)) {
						targetPath = targetPath + File.separator;
					}
				}
				if (isDirectory) {
					String folder_name = myfiles.getLastPathSegment(sourcePath);
					// A folder named "." or ".." ends the call without copying.
					if (".".equals(folder_name) || "..".equals(folder_name)) {
						return;
					}
					// The local folder has the remote folder's name.
					String destinationDir = targetPath + folder_name;
					File file_dir = new File(destinationDir);
					if (!file_dir.exists()) {
						file_dir.mkdir();
						dirCount++;
					}
					List<FileIdBothDirectoryInformation> files;
					files = myfiles.connectionController.smbShare.list(myfiles.normalizePath(sourceFile));
					if (files != null && files.size() > 0) {
						// Recursion into children continues only while myfiles.jobRunning is true.
						for (int i = 0; i < files.size() && myfiles.jobRunning; ++i) {
							String currentName = files.get(i).getFileName();
							// isEntryName drops ".", ".." and names holding a separator, so joined
							// paths stay below the folder.
							if (!isEntryName(currentName)) {
								continue;
							}
							if (files.get(i) == null || !myfiles.jobRunning) {
								continue;
							}
							boolean currentIsDirectory = EnumWithValue.EnumUtils.isSet(files.get(i).getFileAttributes(), FileAttributes.FILE_ATTRIBUTE_DIRECTORY);
							// The separator is added only when sourceFile lacks one, e.g. "docs"
							// and "a.txt" give "docs/a.txt".
							boolean addSeparator = !sourceFile.equals("") && !sourceFile.endsWith(File.separator);
							// Children go into the new local folder and are labelled with its
							// name.
							copyPath((addSeparator ? sourceFile + File.separator : sourceFile) + currentName, currentIsDirectory, destinationDir, folder_name);
						}
					}
				} else {
					if (myfiles.jobRunning) {
						String file_name = myfiles.getLastPathSegment(sourceFile);
						if (!isEntryName(file_name)) {
							return;
						}
						String extension = FilenameUtils.getExtension(file_name).toLowerCase();
						Map extensions = myfiles.selectedExtensions;
						if (extensions == null || (extensions != null && (extensions.size() == 0 || myfiles.selectedExtensions.containsValue(extension)))) {
							File destFile = new File(targetPath + file_name);
							String destPath = destFile.getAbsolutePath();
							// Opened for reading with all share access, so other clients may keep
							// using the file.
							com.hierynomus.smbj.share.File sourceHandle = myfiles.connectionController.smbShare.openFile(
								AppState.toWindowsPath(myfiles.connectionController.toRemotePath(sourceFile)),
								EnumSet.<AccessMask>of(AccessMask.GENERIC_READ), null, SMB2ShareAccess.ALL, SMB2CreateDisposition.FILE_OPEN, null);
							// Size and last write time come from the open handle; the time is
							// turned into epoch milliseconds for setLastModified.
							long fileLength = sourceHandle.getFileInformation().getStandardInformation().getEndOfFile();
							long lastModified = sourceHandle.getFileInformation(FileBasicInformation.class).getLastWriteTime().toEpochMillis();
							if (completedPaths.indexOf(destPath) == -1) {
								// The copy goes ahead when the target is missing, is allowed to be
								// overwritten, or keepExisting is on, and the path was not
								// skipped; otherwise it is a clash, handled in the else branch.
								if ((!destFile.exists() || existingPaths.indexOf(destPath) > -1 || keepExisting) && processedPaths.indexOf(destPath) == -1) {
									if (keepExisting && destFile.exists() && existingPaths.indexOf(destPath) == -1) {
										existingPaths.add(destPath);
									}
									thumbnail = null;
									processedCount++;
									// size is the space left in myfiles.freeSpace after this file;
									// zero or less reports the memory-size error instead of
									// copying.
									long size = myfiles.freeSpace - (bytesCopied + fileLength);
									if (size > 0) {
										String messageSize = "";
										if (fileLength > 10 * 1024 * 1024) {
											messageSize = " (" + myfiles.formatFileSize(context, fileLength) + ")";
										}
										messageSize = file_name + messageSize;
										if (myfiles.jobRunning && !isCancelled() && !myfiles.isPowerSaving(myfiles.appContext)) {
											// The progress line shows message as the parent label
											// and the name, with the size added above 10 MiB.
											publishProgress("info", message, messageSize);
										}
										FileOutputStream output = null;
										WritableByteChannel writableChannel = null;
										ReadableByteChannel readableChannel = null;
										InputStream input = null;
										ParcelFileDescriptor descriptor = null;
										try {
											logMessage("XXXYYY -- myfiles.make_valid_path(file_path) " + myfiles.normalizePath(destPath));
											input = sourceHandle.getInputStream();
											// FileOutputStream creates the target or truncates an
											// existing one.
											output = new FileOutputStream(destFile);
											readableChannel = Channels.newChannel(input);
											writableChannel = Channels.newChannel(output);
											FileDescriptor fd = null;
											// Descriptor from the content resolver, used for sync;
											// the output stream's own is the fallback.
											descriptor = context.getContentResolver().openFileDescriptor(Uri.fromFile(destFile), "rw");

											if (descriptor != null) {
												fd = descriptor.getFileDescriptor();
											} else {
												fd = output.getFD();
											}
											if (fd != null) {
												int bufferSize;
												// Files under 8192 bytes get a buffer of exactly
												// their length, so a 300-byte file uses a 300-byte
												// buffer; a zero-length file gets one byte, since a
												// zero-capacity buffer never reads the end of stream.
												if (fileLength < 8192) {
													bufferSize = (int) Math.max(1, fileLength);
												} else {
													bufferSize = 8192;
												}
												ByteBuffer buffer = ByteBuffer.allocateDirect(bufferSize);
												long lastUpdate = System.currentTimeMillis();
												long bytesInBatch = 0;
												int bytesRead;
												int progress;
												double percentage;
												// The loop keeps reading only while
												// myfiles.jobRunning stays true, so clearing that
												// flag elsewhere stops the copy after the current
												// chunk and leaves a partial file, which the check
												// after the loop deletes.
												while (((bytesRead = readableChannel.read(buffer)) != -1) && myfiles.jobRunning) {

													buffer.flip();
													writableChannel.write(buffer);
													buffer.clear();
													bytesInBatch += bytesRead;
													long currentUpdate = System.currentTimeMillis();
													// Progress is published at most once per
													// myfiles.progressInterval milliseconds, and never
													// when fileLength or totalBytes is zero, which
													// avoids dividing by zero.
													if (fileLength > 0 && totalBytes > 0 && (currentUpdate - myfiles.progressInterval) > lastUpdate) {
														// File percent, e.g. 4,096 of 8,192 bytes gives 50;
														// the overall percent counts bytesCopied plus this
														// file's bytes so far.
														progress = (fileLength > 0) ? (int) Math.round(((double) bytesInBatch / (double) fileLength) * 100) : 100;
														percentage = Math.round(((bytesCopied + bytesInBatch) / (double) totalBytes) * 10000) / 100.0;
														if (myfiles.jobRunning && !isCancelled() && !myfiles.isPowerSaving(myfiles.appContext)) {
															publishProgress(String.valueOf(progress), String.valueOf(percentage));
														}
														lastUpdate = currentUpdate;
													}
												}
												buffer.flip();
												// write out what is left in the buffer
												while (buffer.hasRemaining() && myfiles.jobRunning) {
													writableChannel.write(buffer);
												}
												output.flush();
												try {
													// A failed sync either marks the path as processed
													// when skipExisting is set, or records errorPath,
													// sets failed and clears myfiles.jobRunning, which
													// stops the remaining copy loops.
													fd.sync();
												} catch (IOException ioe) {
													if (skipExisting) {
														if (processedPaths.indexOf(destPath) == -1) {
															processedPaths.add(destPath);
														}
													} else {
														if (processedPaths.indexOf(destPath) == -1) {
															errorPath = destPath;
															failed = Boolean.TRUE;
															myfiles.jobRunning = false;
														}
													}
													errorMessage = ioe.getMessage();
												}
												readableChannel.close();
												if (writableChannel != null) writableChannel.close();
												if (input != null) input.close();
												output.close();
												if (descriptor != null) {
													descriptor.close();
												}

												// The copy counts as complete only if
												// myfiles.jobRunning is still true; otherwise the
												// partial target is deleted.
												if (myfiles.jobRunning) {
													if (completedPaths.indexOf(destFile.getAbsolutePath()) == -1) {
														completedPaths.add(destFile.getAbsolutePath());
													}
													fileCount++;
													bytesCopied += fileLength;

													// Overall percent after the whole file.
													percentage = Math.round((bytesCopied / (double) totalBytes) * 10000) / 100.0;
													if (myfiles.jobRunning && !isCancelled() && !myfiles.isPowerSaving(myfiles.appContext)) {
														publishProgress(String.valueOf(100), String.valueOf(percentage));
													}
													// The copy takes the source's last write time.
													destFile.setLastModified(lastModified);
													String type = URLConnection.getFileNameMap().getContentTypeFor(destFile.getName());
													MediaScannerConnection.scanFile(myfiles.appContext, new String[]{destFile.getPath()}, new String[]{type}, null);
												} else {
													destFile.delete();
												}
												try {
													Thread.sleep(20);
												} catch (InterruptedException ex) {
													Thread.currentThread().interrupt();
												}
												thumbnail = null;
											} else {
												errorPath = destFile.getAbsolutePath();
												failed = Boolean.TRUE;
												myfiles.jobRunning = false;
												errorMessage = "Error FileDescriptor !";
											}
										} catch (IOException ioe) {
											try {
												if (skipExisting) {
													if (processedPaths.indexOf(destPath) == -1) {
														processedPaths.add(destPath);
													}
												} else {
													if (processedPaths.indexOf(destPath) == -1) {
														errorPath = destPath;
														failed = Boolean.TRUE;
														myfiles.jobRunning = false;
													}
												}
												errorMessage = ioe.getMessage();
											} finally {
												try {
													if (readableChannel != null) readableChannel.close();
													if (writableChannel != null) writableChannel.close();
													if (input != null) input.close();
													if (output != null) output.close();
													if (descriptor != null) descriptor.close();
													sourceHandle.close();
												} catch (IOException | RuntimeException ioe2) {

													ioe2.printStackTrace();
												}
											}
											return;
										} catch (Throwable t) {
											try {
												if (readableChannel != null) readableChannel.close();
												if (writableChannel != null) writableChannel.close();
												if (input != null) input.close();
												if (output != null) output.close();
												if (descriptor != null) descriptor.close();
												sourceHandle.close();
											} catch (IOException | RuntimeException ioe2) {
												ioe2.printStackTrace();
											}
											throw t;
										}
										// On the normal path the streams are closed here; the
										// remote handle is closed after the branches.
										try {
											if (readableChannel != null) readableChannel.close();
											if (writableChannel != null) writableChannel.close();
											if (input != null) input.close();
											output.close();
										} catch (IOException ioe) {
											ioe.printStackTrace();
										}
									} else {
										// Not enough space for the file stops the copy with the
										// memory-size message.
										errorPath = destFile.getAbsolutePath();
										failed = Boolean.TRUE;
										myfiles.jobRunning = false;
										errorMessage = context.getResources().getString(R.string.error_memory_size).replace("[memory_size]", myfiles.formatFileSize(context, (myfiles.freeSpace - bytesCopied))).replace("[file_size]", myfiles.formatFileSize(context, fileLength));
									}
								} else {
									// Under skipExisting a first clash is counted and its size
									// added; otherwise it stops with an empty errorMessage, so
									// showResult offers overwrite.
									if (skipExisting) {
										if (processedPaths.indexOf(destPath) == -1) {
											processedCount++;
											if (myfiles.jobRunning && !isCancelled() && !myfiles.isPowerSaving(myfiles.appContext)) {
												publishProgress("info", message, file_name);
											}
											processedPaths.add(destPath);
											myfiles.jobRunning = true;
											bytesCopied += fileLength;
											double percentage = totalBytes == 0 ? 100 : Math.round((bytesCopied / (double) totalBytes) * 10000) / 100.0;
											if (myfiles.jobRunning && !isCancelled() && !myfiles.isPowerSaving(myfiles.appContext)) {
												publishProgress(String.valueOf(100), String.valueOf(percentage));
											}
										}
									} else {
										if (processedPaths.indexOf(destPath) == -1) {
											errorPath = destPath;
											failed = Boolean.TRUE;
											myfiles.jobRunning = false;
										}
									}
								}
								// The source handle is closed on every way that reaches here.
								sourceHandle.close();
							}
						}
					}
				}
			} catch (Throwable e) {
				throw rethrowUnchecked(e);
			}
		}

		/**
		 * Like isPlainName, but it also rejects a backslash and lets an empty name through: "a\b"
		 * and ".." fail, "a.txt" passes.
		 */
		private boolean isEntryName(String name) {
			return name != null && !".".equals(name) && !"..".equals(name)
				&& name.indexOf('/') < 0 && name.indexOf('\\') < 0
				&& name.indexOf(File.separatorChar) < 0;
		}

		/**
		 * Body of doInBackground. For FTP it sets the transfer type first; in mode 0 it counts the
		 * selection; then each selected item goes to the walk matching the connection. A rerun in
		 * mode 1 skips counting and uses the totals of the first pass. When it ends normally it
		 * returns true, and showResult decides from failed what to show.
		 */
		public Boolean performCopy(Void... params) {
			if (myfiles.connectionController.getActiveConnection()
				!= null && myfiles.connectionController.getActiveConnection()
				.getType() == 2) {
				try {
					// Binary type so the server sends the bytes unchanged; "OPTS UTF8 ON" asks the
					// server to use UTF-8 for file names.
					myfiles.connectionController.ftpClient.setFileType(org.apache.commons.net.ftp.FTP.BINARY_FILE_TYPE);
					myfiles.connectionController.ftpClient.sendCommand("OPTS UTF8 ON");
				} catch (IOException e) {
					// A failure here ends the task with an unchecked exception.
					throw new RuntimeException(e);
				}
			}
			if (mode == 0) {
				if (myfiles.jobRunning && !isCancelled() && !myfiles.isPowerSaving(myfiles.appContext)) {
					publishProgress("info-count-file");
				}
				// Counts with no callback; the totals go to the static fields used for percentages
				// and summaries.
				FileCopier.computeSelectionInfo(toRight, null, 0L);
			}
			if (myfiles.jobRunning && !isCancelled() && !myfiles.isPowerSaving(myfiles.appContext)) {
				publishProgress("start");
			}
			// toRight copies the selected dirItems; otherwise the selected computerDirItems are
			// copied.
			int loopSize = toRight ? myfiles.dirItems.size() : myfiles.computerDirItems.size();
			for (int itemIndex = 0; itemIndex < loopSize; ++itemIndex) {
				// Unselected items are passed over.
				if (!(toRight && myfiles.dirItems.get(itemIndex).isSelected()) &&
					!(!toRight && myfiles.computerDirItems.get(itemIndex).isSelected()))
					continue;

				// a selected single file is copied under the name of its directory
				String sourceName = "";
				if (toRight) {
					if (myfiles.dirItems.get(itemIndex).isSelected() && !myfiles.dirItems.get(itemIndex)
							.isDirectory()) {
						sourceName = myfiles.getLastPathSegment(myfiles.selectedDirectory);
					}
				} else {
					if (myfiles.computerDirItems.get(itemIndex).isSelected() && !myfiles.computerDirItems.get(itemIndex)
							.isDirectory()) {
						sourceName = myfiles.getLastPathSegment(myfiles.connectionController.getCurrentPath());
					}
				}
				// A local root on the connection side means both sides are local folders: the
				// selected item is copied to the other side's folder under its own name.
				if (myfiles.connectionController.getRootPath() != null) {
					logMessage("XXXYYY KOPRIVANI FILES TO FILES");
					File sourceFile;
					File destFile;
					if (toRight) {
						sourceFile = new File(myfiles.dirItems.get(itemIndex).getPath());
						destFile = new File(myfiles.connectionController.getCurrentPath() + File.separator + sourceFile.getName());
					} else {
						sourceFile = new File(myfiles.computerDirItems.get(itemIndex).getPath());
						destFile = new File(myfiles.selectedDirectory + File.separator + sourceFile.getName());
					}
					copyTree(sourceFile, destFile, sourceName);
				}

				if (myfiles.connectionController.getActiveConnection() != null && myfiles.connectionController.getActiveConnection().getType() == 0) {
					logMessage("XXXYYY KOPRIVANI FILES TO SMB");
					if (toRight) {
						File sourceFile = new File(myfiles.dirItems.get(itemIndex).getPath());
						String destPath = myfiles.connectionController.getCurrentPath();
						logMessage("XXXYYY select_dir_path " + destPath);
						// A null current path becomes "", so the target is built from the item
						// name alone.
						if (destPath == null) destPath = "";
						copyRecursive(sourceFile, destPath, sourceName);
					} else {

						String destDir = myfiles.connectionController.getCurrentPath();
						if (!destDir.equals("")) {
							if (!destDir.endsWith(File.separator)) {
								destDir = destDir + File.separator;
							}
						}
						logMessage("XXXYYY --- myfiles.select_storage_directory " + myfiles.selectedDirectory);
						String sourcePath = destDir + myfiles.computerDirItems.get(itemIndex).getDisplayName();
						// The SMB source is the current path, a separator and the display name; it
						// is copied into the local selectedDirectory.
						copyPath(sourcePath, myfiles.computerDirItems.get(itemIndex)
								.isDirectory(), myfiles.selectedDirectory, sourceName);
					}
				}
				if (myfiles.connectionController.getActiveConnection() != null && myfiles.connectionController.getActiveConnection().getType() == 1) {
					logMessage("XXXYYY KOPRIVANI FILES TO SMB");
					if (toRight) {

						File sourceFile = new File(myfiles.dirItems.get(itemIndex).getPath());
						String destinationDir = myfiles.connectionController.getCurrentPath();
						logMessage("XXXYYY select_dir_path " + destinationDir);
						// A null current path becomes "./".
						if (destinationDir == null)
							destinationDir = "./";
						uploadSftp(sourceFile, destinationDir, sourceName);
					} else {
						// SFTP downloads take the item's full path and copy it into the local
						// selectedDirectory.
						copyEntry(myfiles.computerDirItems.get(itemIndex).getPath(), myfiles.computerDirItems.get(itemIndex).isDirectory(), myfiles.selectedDirectory, sourceName);
					}
				}
				if (myfiles.connectionController.getActiveConnection() != null && myfiles.connectionController.getActiveConnection().getType() == 2) {
					logMessage("XXXYYY KOPRIVANI FILES TO FTP");
					if (toRight) {

						File sourcePath = new File(myfiles.dirItems.get(itemIndex).getPath());
						String destinationDir = myfiles.connectionController.getCurrentPath();
						logMessage("XXXYYY select_dir_path " + destinationDir);
						// A null current path becomes "/".
						if (destinationDir == null)
							destinationDir = "/";
						uploadPath(sourcePath, destinationDir, sourceName);
					} else {
						String destDir = myfiles.connectionController.getCurrentPath();
						if (!destDir.equals("")) {
							if (!destDir.endsWith(File.separator)) {
								destDir = destDir + File.separator;
							}
						}
						logMessage("XXXYYY --- myfiles.select_storage_directory " + myfiles.selectedDirectory);
						String sourcePath = destDir + myfiles.computerDirItems.get(itemIndex).getDisplayName();
						downloadPath(sourcePath, myfiles.computerDirItems.get(itemIndex).isDirectory(), myfiles.selectedDirectory, sourceName);
					}
				}
			}

			// Returned even after errors; failed tells showResult what happened.
			return true;
		}


    /**
     * Puts a backslash before each space and hyphen: "my-file a" becomes "my\-file\ a". Here it is
     * used only in a log message.
     */
    public final String escapePath(String path) {
      path = path.replace(" ", "\\" + " ");
      path = path.replace("-", "\\" + "-");
      return path;
    }


    /**
     * Bridges ProgressListener callbacks to publishProgress: the file percent goes first and the
     * overall percent second, the order showProgress reads for numeric updates. The three methods
     * below do the same for the other transports.
     */
    public final void publishCopyProgress(Double percent, int filePercent) {
      publishProgress(new String[]{String.valueOf(filePercent), String.valueOf(percent)});
    }

    public final void publishDirProgress(Double percent, int filePercent) {
      publishProgress(new String[]{String.valueOf(filePercent), String.valueOf(percent)});
    }

    public final void publishTotalProgress(Double percent, int filePercent) {
      publishProgress(new String[]{String.valueOf(filePercent), String.valueOf(percent)});
    }

    public final void publishFileProgress(Double percent, int filePercent) {
      publishProgress(new String[]{String.valueOf(filePercent), String.valueOf(percent)});
    }


    @Override
    public void onProgressUpdate(String... p) {
      showProgress(p);
    }

    /**
     * Handles progress on the UI thread: "info-count-file" shows the counting spinner, "start" the
     * copying title, "info" the current name, thumbnail and counter, and any other first value is
     * read as a file percent followed by an overall percent.
     */
    public void showProgress(String... values) {
      super.onProgressUpdate(values);
      if (myfiles.inForeground) {
        if (myfiles.jobRunning) {
          // While myfiles.jobRunning is set and inForeground holds, each progress update brings
          // the dialog back on screen if it was hidden.
          if (!dialog.isShowing()) {
            dialog.show();
          }
        }
      }
      if (values != null) {
        if (values.length > 0) {
          String id = values[0];
          if (id.equals("info-count-file")) {
            titleView.setText(myfiles.appContext.getString(R.string.Loading_text));
            progressBar.setVisibility(View.VISIBLE);
            messageView.setText("");
          } else if (id.equals("start")) {
            titleView.setText(myfiles.appContext.getString(R.string.please_copying_files));
            progressBar.setVisibility(View.GONE);
            messageView.setText("");
          } else if (id.equals("info")) {
            titleView.setText(myfiles.appContext.getString(R.string.please_copying_files));
            progressBar.setVisibility(View.GONE);
            // The local names aside, values[1] holds the parent label and values[2] the file name.
            String percentage = values[1];
            String message = values[2];
            if (thumbnail != null) {
              iconView.setImageBitmap(thumbnail);
              iconView.setVisibility(View.VISIBLE);
            } else {
              iconView.setVisibility(View.GONE);
            }
            pathView.setText(message);
            // Shows the label, myfiles.textSeparator and the counter: label "Photos", 3 processed
            // and 10 files give "Photos", the separator, then "3/10".
            percentView.setText(percentage + myfiles.textSeparator + processedCount + "/" + totalFiles);
            totalProgress.setVisibility(View.VISIBLE);
            fileProgress.setVisibility(View.VISIBLE);
            pathView.setVisibility(View.VISIBLE);
            percentView.setVisibility(View.VISIBLE);
          } else {
            // The first value feeds totalProgress and the second, rounded, feeds fileProgress.
            int progress = Integer.valueOf(values[0]);
            totalProgress.setProgress(progress);
            double percentComplete = Double.valueOf(values[1]);
            String percent = "0";
            if (percentComplete == 0) {
              percent = "0";
            } else if (percentComplete == 100) {
              percent = "100";
            } else {
              // Two decimals with a comma, e.g. 37.5 becomes "37,50"; 0 and 100 show as whole
              // numbers.
              percent = String.format("%.2f", percentComplete).replace(".",",");
            }
            String text = myfiles.textSeparator + percent + " %";
            messageView.setText(myfiles.appContext.getString(R.string.Total) + text);
            fileProgress.setProgress((int) Math.round(percentComplete));
            if (myfiles.totalProgressText != null) {
              myfiles.totalProgressText.setText(myfiles.appContext.getString(R.string.Total) + text);
            }

            if (Build.VERSION.SDK_INT < 33 || (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0)) {
              if (myfiles.notificationBuilder != null && myfiles.notificationManager != null) {
                if (!myfiles.inForeground) {
                  // update the progress notification at most every 500 ms
                  if (System.currentTimeMillis() - myfiles.notificationTime > 500) {
                    myfiles.notificationBuilder.setContentText(myfiles.appContext.getString(R.string.Total) + text);
                    try {
                      myfiles.notificationBuilder.setProgress(100, Math.round((float) percentComplete), false);
                    } catch (Exception e) {}
                    Notification notification = myfiles.notificationBuilder.build();
                    // FLAG_ONLY_ALERT_ONCE keeps later updates under the same id from sounding or
                    // vibrating again.
                    notification.flags |= Notification.FLAG_ONLY_ALERT_ONCE | Notification.FLAG_AUTO_CANCEL;
                    myfiles.notificationManager.notify(123, notification);

                    myfiles.notificationTime = System.currentTimeMillis();
                  }
                }
              }
            }
          }
        }
      }
    }


    @Override
    public void onPostExecute(Boolean p) {
      showResult(p);
    }

    /**
     * Shows the end of a copy pass. On failure, a dialog with the error path offers overwrite (for
     * a clash, when errorMessage is empty), skip and close, each starting a new CopyTask in mode 1
     * or 2; otherwise a summary of folders, files and skipped entries, whose OK refreshes the
     * target side and may show the share or rating dialog. While the app is in the background the
     * result also goes out as a notification.
     */
    public void showResult(Boolean result) {
      // AsyncTask's own onPostExecute does nothing.
      super.onPostExecute(result);
      // The jobRunning flag is cleared first, so progress updates from a later task do not reopen
      // this dialog.
      myfiles.jobRunning = false;

      // The last error message also shows as a toast.
      if (errorMessage.length() > 0) {
        Drawable icon = myfiles.appContext.getResources().getDrawable(R.mipmap.warning);
        myfiles.showCustomToast(icon, null, errorMessage, null);
      }

      if (dialog != null) {
        if (dialog.isShowing()) {
          dialog.dismiss();
        }
      }
      // Dropped so the result dialog becomes the current one.
      dialog = null;
      dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(context);
      dialogBuilder.setTitle(R.string.please_copying_files);
      dialogBuilder.setIcon(R.mipmap.icon);
      dialogBuilder.setCancelable(false);

      LayoutInflater inflater = activity.getLayoutInflater();
      String s;
      View content;
      if (failed) {
        dialogBuilder.setIcon(R.mipmap.warning);
        content = inflater.inflate(R.layout.message_skip_all, null);
        titleView = (TextView) content.findViewById(R.id.Text_Title);
        messageView = (TextView) content.findViewById(R.id.Text_Popis);
        messageView.setAutoLinkMask(0);
        dialogBuilder.setMessage(myfiles.appContext.getString(R.string.error));
        myfiles.progressNotificationBuilder.setContentTitle(myfiles.appContext.getResources().getString(R.string.error));
        myfiles.progressNotificationBuilder.setColor(ContextCompat.getColor(context, R.color.colorAccent));
        // An empty message means the stop came from a name clash, so the "already exists" text is
        // shown and overwrite is offered below; otherwise the message is the title and overwrite
        // is not offered.
        if (errorMessage.equals("")) {
          titleView.setText(myfiles.appContext.getString(R.string.error));
          messageView.setText(myfiles.appContext.getString(R.string.error_file_already_exists) + "\n" + errorPath);
          myfiles.progressNotificationBuilder.setContentText(myfiles.appContext.getString(R.string.error_file_already_exists) + "\n" + errorPath);
        } else {
          titleView.setText(errorMessage);
          messageView.setText(myfiles.appContext.getString(R.string.error_cannot_copy_file_exist) + "\n" + errorPath);
          myfiles.progressNotificationBuilder.setContentText(myfiles.appContext.getString(R.string.error_cannot_copy_file_exist) + "\n" + errorPath);
        }

        checkBox = (CheckBox) content.findViewById(R.id.Checkbox_preskocit_vse);
        checkBoxText = (TextView) content.findViewById(R.id.Text_preskocit_vse);
        // files still left after the current one
        long pendingCount = (totalFiles - (completedPaths.size() + processedPaths.size() + 1));
        // E.g. 10 files with 5 copied and 1 skipped leave 10 - (5 + 1 + 1) = 3 after the failing
        // one, so the "apply to all" checkbox shows.
        if (pendingCount > 0) {
          checkBox.setChecked(false);
          checkBoxText.setText(myfiles.appContext.getString(R.string.dialog_plati_pro_vsechny_ostatni));
          checkBox.setVisibility(View.VISIBLE);
          checkBoxText.setVisibility(View.VISIBLE);
        } else {
          checkBox.setVisibility(View.GONE);
          checkBoxText.setVisibility(View.GONE);
        }

        dialogBuilder.setView(content);

        // Recomputed without the failing one: with 9 of 10 copied it is 1, so the buttons appear;
        // with nothing left only close is offered.
        pendingCount = (totalFiles - (completedPaths.size() + processedPaths.size()));
        if (pendingCount > 0) {
          if (errorMessage.equals("")) {
            dialogBuilder.setNegativeButton(context.getResources().getString(R.string.dialog_overwrite_file), new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int buttonId) {
                // Overwrite allows the failing path, and with the box ticked every later clash;
                // the mode 1 rerun walks the whole selection again and passes finished files
                // through completedPaths.
                if (existingPaths.indexOf(errorPath) == -1) {
                  existingPaths.add(errorPath);
                }
                if (checkBox.isChecked()) {
                  keepExisting = true;
                }
                copyFiles(toRight, 1);
                dialog.cancel();
              }
            });
          }

          dialogBuilder.setPositiveButton(context.getResources().getString(R.string.dialog_skip_file), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int buttonId) {
              // Skip records the failing path in processedPaths, and with the box ticked sets
              // skipExisting for the rest of the run.
              if (processedPaths.indexOf(errorPath) == -1) {
                processedPaths.add(errorPath);
              }
              if (checkBox.isChecked()) {
                skipExisting = true;
              }
              copyFiles(toRight, 1);
              dialog.cancel();
            }
          });

          dialogBuilder.setNeutralButton(context.getResources().getString(R.string.dialog_close), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int buttonId) {
              // Close starts a mode 2 task, which copies no file and then shows the summary.
              copyFiles(toRight, 2);
              dialog.cancel();
            }
          });

        } else {
          dialogBuilder.setPositiveButton(context.getResources().getString(R.string.dialog_close), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int buttonId) {
              dialog.cancel();
            }
          });
        }

      } else {


        content = inflater.inflate(R.layout.message, null);
        titleView = (TextView) content.findViewById(R.id.Text_Title);
        messageView = (TextView) content.findViewById(R.id.Text_Popis);
        messageView.setAutoLinkMask(0);

        // Finished when copied plus skipped files equal totalFiles; otherwise the stopped wording.
        if ((completedPaths.size() + processedPaths.size()) == totalFiles) {
          dialogBuilder.setIcon(R.mipmap.ok);
          dialogBuilder.setMessage(myfiles.appContext.getString(R.string.finished_title));
          titleView.setText(myfiles.appContext.getString(R.string.finished_copying));
          myfiles.progressNotificationBuilder.setContentTitle(myfiles.appContext.getResources().getString(R.string.finished_title));
          myfiles.progressNotificationBuilder.setColor(Color.rgb(0, 100, 200));
          myfiles.progressNotificationBuilder.setContentText(myfiles.appContext.getString(R.string.finished_copying));
        } else {
          dialogBuilder.setIcon(R.mipmap.stop);
          dialogBuilder.setMessage(myfiles.appContext.getString(R.string.finished_stopped));
          titleView.setText(myfiles.appContext.getString(R.string.finished_stop_copying));
          myfiles.progressNotificationBuilder.setContentTitle(myfiles.appContext.getResources().getString(R.string.finished_stopped));
          myfiles.progressNotificationBuilder.setColor(ContextCompat.getColor(context, R.color.colorAccent));
          myfiles.progressNotificationBuilder.setContentText(myfiles.appContext.getString(R.string.finished_stop_copying));
        }

        s = "";
        String folders = "";
        // Folder wording by count: 1, 2 to 4, or 5 and more.
        if (dirCount == 1) {
          folders = myfiles.appContext.getResources().getString(R.string.adresar);
        } else if (dirCount > 1 && dirCount < 5) {
          folders = myfiles.appContext.getResources().getString(R.string.adresaru).replace("DIRS", String.valueOf(dirCount));

        } else if (dirCount >= 5) {
          folders = myfiles.appContext.getResources().getString(R.string.adresare).replace("DIRS", String.valueOf(dirCount));
        }

        // An upload to a connection uses the server wording with the connection's name; other
        // directions use the local wording.
        if (toRight && myfiles.connectionController.getActiveConnection() != null) {
          if (fileCount == 0) {
            s += myfiles.appContext.getString(R.string.finished_text_b_copy_server);
          }
          if (fileCount == 1) {
            s += myfiles.appContext.getString(R.string.finished_text_c_copy_server).replace("VEL_JED", myfiles.formatFileSize(myfiles.appContext, bytesCopied)).replace("NICKNAME", myfiles.connectionController.getActiveConnection().getName());
          }
          if (fileCount > 1 && fileCount < 5) {
            s = myfiles.appContext.getString(R.string.finished_text_d_copy_server).replace("SOUB", String.valueOf(fileCount)).replace("VEL_JED", myfiles.formatFileSize(myfiles.appContext, bytesCopied)).replace("NICKNAME", myfiles.connectionController.getActiveConnection().getName());
          }
          if (fileCount >= 5) {
            s += myfiles.appContext.getString(R.string.finished_text_e_copy_server).replace("SOUB", String.valueOf(fileCount)).replace("VEL_JED", myfiles.formatFileSize(myfiles.appContext, bytesCopied)).replace("NICKNAME", myfiles.connectionController.getActiveConnection().getName());
          }
        } else {
          if (fileCount == 0) {
            s += myfiles.appContext.getString(R.string.finished_text_b_copy_server);
          }
          if (fileCount == 1) {
            s += myfiles.appContext.getString(R.string.finished_text_a_one).replace("VEL_JED", myfiles.formatFileSize(myfiles.appContext, bytesCopied));
          }
          if (fileCount > 1 && fileCount < 5) {
            s = myfiles.appContext.getString(R.string.finished_text_a_more_a).replace("SOUB", String.valueOf(fileCount)).replace("VEL_JED", myfiles.formatFileSize(myfiles.appContext, bytesCopied));
          }
          if (fileCount >= 5) {
            s += myfiles.appContext.getString(R.string.finished_text_a_more_b).replace("SOUB", String.valueOf(fileCount)).replace("VEL_JED", myfiles.formatFileSize(myfiles.appContext, bytesCopied));
          }
        }


        // Skipped files get a separate line, worded by count.
        if (processedPaths.size() > 0) {
          s += "\n";
          if (processedPaths.size() == 1) {
              s += myfiles.appContext.getString(R.string.finished_text_one_skip);
          }
          if (processedPaths.size() > 1 && processedPaths.size() < 5) {
            s += myfiles.appContext.getString(R.string.finished_text_more_a_skip).replace("VYNECHANO", String.valueOf(processedPaths.size()));
          }
          if (processedPaths.size() >= 5) {
            s += myfiles.appContext.getString(R.string.finished_text_more_b_skip).replace("VYNECHANO", String.valueOf(processedPaths.size()));
          }
        }

        // Result heading, folder line and file lines, trimmed below.
        s = myfiles.appContext.getString(R.string.error_current_result) + "\n" + folders + "\n" + s;

        messageView.setText(s.trim());
        dialogBuilder.setView(content);

        dialogBuilder.setPositiveButton(context.getResources().getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int buttonId) {
            // Refreshes the side copied to: the connection list when toRight is set, the local
            // list otherwise.
            openLocation(false, toRight);
            dialog.cancel();
            // Each finished job raises finishedJobs, which the share prompt below tests.
            myfiles.finishedJobs++;
            // The share dialog replaces the rating dialog when ads are off and at least one job
            // finished, or ads are on and more than 10 finished, provided showShareDialog is set
            // and the dialog is not already showing.
            if ((myfiles.finishedJobs > 0 && myfiles.adsDisabled) || (myfiles.finishedJobs > 10 && !myfiles.adsDisabled)) {
              if (myfiles.showShareDialog) {
                if (myfiles.helpDialog != null) {
                  if (!myfiles.helpDialog.isShowing()) {
                    myfiles.helpDialog.show();
                    return;
                  }
                }
              }
            }
            myfiles.showRatingDialog();
          }
        });
      }

      dialog = dialogBuilder.create();
      dialog.show();

      if ((Build.VERSION.SDK_INT < 33) || (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0)) {
        if (myfiles.notificationBuilder != null && myfiles.notificationManager != null) {
          if (!myfiles.inForeground) {
            Notification notification = myfiles.progressNotificationBuilder.build();
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            // Same id 123 as the progress notification, which this one replaces.
            myfiles.notificationManager.notify(123, notification);
          }
        }
      }
    }
    }

    /** Throws any throwable unchanged, checked or not, so a catch block can pass it on. */
    @SuppressWarnings("unchecked")
    public static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves as it is; at the call
        // site T is inferred as RuntimeException, which lets callers write throw
        // rethrowUnchecked(t) with no throws clause.
        throw (T) t;
    }
}
