package app.androidtools.myfiles;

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
    public AlertDialog dialog = null;

    // ─── Statické statistiky vybraných položek ───

    /** Celkový počet vybraných položek */
    public static long totalItems;
    /** Celková velikost všech vybraných položek v bytech */
    public static long totalBytes;
    /** Celkový počet adresářů ve vybraných položkách */
    public static long copyLimit;
    /** Celkový počet souborů ve vybraných položkách */
    public static long totalFiles;
    /** Velikost souborů právě zpracovávané položky v bytech */
    public static long currentBytes;
    /** Počet souborů právě zpracovávané položky */
    public static long currentFiles;
    /** Počet adresářů právě zpracovávané položky */
    public static long elapsedTime;

    public int dirCount = 0;
    public int fileCount = 0;
    public long bytesCopied = 0L;

    /**
     * Výsledek průchodu adresářovým stromem: fileCount/fileBytes – soubory vyhovující
     * filtru přípon, dirCount/dirBytes – všechny soubory, errorCount – počet adresářů.
     */
    public static class CopyStats {
        public int dirCount;
        public int fileCount;
        public long dirBytes;
        public long fileBytes;
        public int errorCount;

        /**
         * Called from several pool threads at once; synchronized keeps the count and the byte sum
         * consistent with each other.
         */
        public synchronized void addFile(long size) {
            fileCount++;
            fileBytes += size;
        }

        public synchronized void addItem(long size) {
            dirCount++;
            dirBytes += size;
        }

        public synchronized void addError() { errorCount++; }
    }

    public static ScanTask currentTask = null;

    public Boolean failed = false;
    public String errorPath = "";
    public Boolean skipExisting = false;
    public Boolean keepExisting = false;

    public ArrayList processedPaths = new ArrayList<>();
    public ArrayList existingPaths = new ArrayList<>();

    public ArrayList completedPaths = new ArrayList<>();

    /** Inicializuje stav a vyprázdní seznamy cest. */
    public FileCopier(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        failed = false;
        errorPath = "";
        skipExisting = false;
        keepExisting = false;
        processedPaths.clear();
        existingPaths.clear();
    }


    public static Bitmap decodeThumbnail(FileCopier ctx, File file) { return ctx.loadOrientedBitmap(file); }
    public static String escapeShellArg(String s) { return escapeShell(s); }
    /**
     * Removes / \ * ? " ' and :, so a name made only of these becomes empty.
     */
    public static String sanitizeFileName(String s) { return s.replaceAll("[/\\\\*?\"':]", ""); }
    /**
     * The bitmap has the drawable's own intrinsic size, so the drawable must report positive width
     * and height.
     */
    public static Bitmap drawableToBitmap(RoundedIconDrawable d) { Bitmap b = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888); Canvas c = new Canvas(b); d.setBounds(0, 0, c.getWidth(), c.getHeight()); d.draw(c); return b; }

    // ────────────────────────────────────────────────────────────────
    //  ESC sekvence pro shell escaping
    // ────────────────────────────────────────────────────────────────

    /**
     * Escapuje speciální shell znaky backslashem: {@code "' $&;|<>*?(){}[]}
     *
     * @param str vstupní řetězec
     * @return zescapovaný řetězec
     */
    public static String escapeShell(String str) {
        // Each listed character gets a backslash in front, e.g. a b&c becomes a\ b\&c; backslashes
        // already in the input are left as they are.
        return str.replaceAll("([\"' $&;|<>*?(){}\\[\\]])", "\\\\$1");
    }

    // ────────────────────────────────────────────────────────────────
    //  Procházení adresářů pro výpočet statistik velikosti
    // ────────────────────────────────────────────────────────────────

    /**
     * Paralelně projde adresářový strom a spočítá soubory (i podle filtru přípon),
     * jejich velikost a počet adresářů.
     */
    public static CopyStats scanFolder(Path rootPath, ProgressCallback progressCallback) {
        final CopyStats stats = new CopyStats();
        final int threads = Runtime.getRuntime().availableProcessors();
        final ExecutorService pool = Executors.newFixedThreadPool(threads);

        final boolean filterByExtension = myfiles.selectedExtensions != null && !myfiles.selectedExtensions.isEmpty();
        final long startTime = System.currentTimeMillis();
        final boolean[] progressReported = new boolean[]{false};

        try {
            Files.walkFileTree(rootPath, new SimpleFileVisitor<Path>() {
                @Override
                public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs) {
                    return handleDirectory(dir, attrs);
                }

                @Override
                public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) {
                    return handleFile(file, attrs);
                }

                @Override
                public FileVisitResult visitFileFailed(Path file, IOException exc) {
                    return handleFailure(file, exc);
                }

                private FileVisitResult handleFile(Path file, BasicFileAttributes attrs) {
                    // Scanning runs only while myfiles.destroyed is true; once it turns false the
                    // walk stops at the next file and no further files are queued.
                    if (!myfiles.destroyed) return FileVisitResult.TERMINATE;
                    // Each file is counted on a pool thread, so the walk only queues work and all
                    // totals end up in the synchronized CopyStats methods.
                    pool.execute(() -> countFile(file, filterByExtension, stats, attrs, progressReported, startTime, progressCallback));
                    return FileVisitResult.CONTINUE;
                }

                private FileVisitResult handleFailure(Path file, IOException exc) {
                    // Unreadable entries are skipped and the walk goes on, so one failing entry
                    // never aborts the scan.
                    return FileVisitResult.CONTINUE;
                }

                private FileVisitResult handleDirectory(Path dir, BasicFileAttributes attrs) {
                    // errorCount zde počítá navštívené adresáře
                    stats.addError();
                    return FileVisitResult.CONTINUE;
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }

        // shutdown lets queued counting tasks finish; awaitTermination then blocks until every one
        // is done, so the returned stats are complete.
        pool.shutdown();
        try {
            pool.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
        } catch (InterruptedException e) {
            // Restoring the interrupt flag lets the caller see the interruption; stats are still
            // returned, possibly partial.
            Thread.currentThread().interrupt();
        }

        return stats;
    }

    private static void countFile(Path file, boolean filterByExtension, CopyStats stats, BasicFileAttributes attrs,
                                  boolean[] progressReported, long startTime, ProgressCallback progressCallback) {
        // Unreadable files and any file seen after myfiles.destroyed turns false add nothing to
        // either total.
        if (file != null && Files.isReadable(file) && myfiles.destroyed) {
            if (filterByExtension) {
                // The name is lowercased before the extension is taken, so "A.JPG" matches a
                // stored "jpg"; the filter tests the map's values, not its keys.
                String extension = FilenameUtils.getExtension(file.getFileName().toString().toLowerCase());
                if (myfiles.selectedExtensions.containsValue(extension)) {
                    stats.addFile(attrs.size());
                }
            } else {
                stats.addFile(attrs.size());
            }
            // dirCount and dirBytes count every readable file, filtered or not, while fileCount
            // and fileBytes count only files that pass the extension filter.
            stats.addItem(attrs.size());

            // progressReported is an unsynchronized one-element array shared by all pool threads,
            // so the "works" callback fires once after 500 ms in the usual case, but two threads
            // may both see false.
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
    public static void computeSelectionInfo(boolean isLocalPanel, ProgressCallback pc, long elap) {
        totalItems = 0L;
        totalBytes = 0L;
        totalFiles = 0L;
        copyLimit = 0L;
        currentBytes = 0L;
        currentFiles = 0L;
        elapsedTime = 0L;
        // size is fixed before the loop, so each index is checked again against the live list size
        // before use.
        int size = isLocalPanel ? myfiles.dirItems.size() : myfiles.clipboardFiles.size();
        // zjisti soubory na disku
        if ((isLocalPanel) || (!isLocalPanel && (myfiles.connectionController.getRootPath() != null) && (myfiles.connectionController.getActiveConnection() == null))) {
            for (int i = 0; i < size && myfiles.destroyed == true; i++) {

                // Progress is reported at most once per call here: elap is set to 0 after the
                // first report, and a 0 elap disables it from the start.
                if (pc != null && elap > 0L && (System.currentTimeMillis() - elap) > 500L) {
                    pc.onProgress("works"); elap = 0L;
                }
                if (((isLocalPanel && i >= 0 && i < myfiles.dirItems.size() && (myfiles.dirItems.get(i) != null) && (myfiles.dirItems.get(i).isSelected())) ||
                        (!isLocalPanel && i >= 0 && i < myfiles.clipboardFiles.size() && (myfiles.clipboardFiles.get(i) != null) && (myfiles.clipboardFiles.get(i).isSelected()))) && myfiles.destroyed == true) {
                    totalItems = totalItems + 1L;
                    logMessage("XXXXYYY - Info from FILE");
                    // Items that already hold cached counts are added directly, without walking
                    // the disk again.
                    if (myfiles.destroyed == true && isLocalPanel && myfiles.dirItems.get(i) != null && (myfiles.dirItems.get(i)).hasCounts()) {
                        logMessage("XXXYYY --- MAME INFO");
                        totalBytes = totalBytes + (myfiles.dirItems.get(i)).getTotalSize();
                        totalFiles = totalFiles + (myfiles.dirItems.get(i)).getFileCount();
                        // copyLimit collects folder counts, the third value stored with setCounts
                        // and setStats.
                        copyLimit = copyLimit + (myfiles.dirItems.get(i)).getFolderCount();
                    } else if (myfiles.destroyed == true && !isLocalPanel && myfiles.clipboardFiles.get(i) != null && (myfiles.clipboardFiles.get(i)).isStatsLoaded()) {
                        totalBytes = totalBytes + (myfiles.clipboardFiles.get(i)).getTotalBytes();
                        totalFiles = totalFiles + (myfiles.clipboardFiles.get(i)).getFileCount();
                        copyLimit = copyLimit + (myfiles.clipboardFiles.get(i)).getItemCount();
                    } else {
                        // The current* fields and elapsedTime hold the totals of the single item
                        // being scanned and are cleared for each item.
                        currentBytes = 0L;
                        currentFiles = 0L;
                        elapsedTime = 0L;
                        File file = null;
                        if (isLocalPanel && myfiles.destroyed == true && (myfiles.dirItems.get(i) != null)) {
                            file = new File((myfiles.dirItems.get(i)).getPath());
                        }
                        if (!isLocalPanel && myfiles.destroyed == true && (myfiles.clipboardFiles.get(i) != null)) {
                            file = new File((myfiles.clipboardFiles.get(i)).getPath());
                        }
                        if (file != null && myfiles.destroyed == true) {
                            CopyStats st = scanFolder(file.toPath(), pc);
                            // elapsedTime takes the directory count from errorCount, not a time
                            // value; it is then stored as the item's folder count.
                            elapsedTime = st.errorCount;
                            currentBytes = st.fileBytes;
                            currentFiles = st.fileCount;
                            // Totals are added only if scanning was not stopped meanwhile, so a
                            // stopped scan never adds partial numbers.
                            if (myfiles.destroyed == true) {
                                copyLimit = copyLimit + elapsedTime;
                                totalBytes = totalBytes + currentBytes;
                                totalFiles = totalFiles + currentFiles;
                            }

                            logMessage("XXXYYY FIND " + file + " -- " + totalFiles);
                        }
                        try {
                            if (myfiles.destroyed == true) {
                                // Caching the counts on the item lets a later call take the fast
                                // path above; the index is checked again because the list may
                                // shrink while scanning.
                                if (isLocalPanel && myfiles.destroyed == true && (myfiles.dirItems.get(i) != null) && (myfiles.dirItems.get(i).isSelected())) {
                                    (myfiles.dirItems.get(i)).setCounts(currentFiles, currentBytes, elapsedTime);
                                }
                                if (!isLocalPanel && myfiles.destroyed == true && (myfiles.clipboardFiles.get(i) != null) && (myfiles.clipboardFiles.get(i)).isSelected()) {
                                    (myfiles.clipboardFiles.get(i)).setStats(currentFiles, currentBytes, elapsedTime);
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
        if (myfiles.destroyed == true && !isLocalPanel && myfiles.connectionController.getActiveConnection() != null && myfiles.connectionController.getRootPath() == null) {
            for (int i = 0; i < (myfiles.clipboardFiles.size()) && myfiles.destroyed == true; i++) {

                if (pc != null && elap > 0 && (System.currentTimeMillis() - elap) > 500L) {
                    pc.onProgress("works");
                    elap = 0L;
                }

                if ((myfiles.destroyed == true && i >= 0 && i < (myfiles.clipboardFiles.size()) && (myfiles.clipboardFiles.get(i) != null)) &&
                        (myfiles.clipboardFiles.get(i).isSelected())) {
                    totalItems = totalItems + 1;
                    if (myfiles.destroyed == true && (myfiles.clipboardFiles.get(i)).isStatsLoaded()) {
                        totalBytes = totalBytes + (myfiles.clipboardFiles.get(i)).getTotalBytes();
                        totalFiles = totalFiles + (myfiles.clipboardFiles.get(i)).getFileCount();
                        copyLimit = copyLimit + (myfiles.clipboardFiles.get(i)).getItemCount();
                    } else {
                        currentBytes = 0L;
                        currentFiles = 0L;
                        elapsedTime = 0L;
                        // Connection type 0 is scanned through SMB, 1 through SFTP and 2 through
                        // FTP; any other type adds nothing but still counts the item in
                        // totalItems.
                        if (myfiles.connectionController.getActiveConnection().getType() == 0) {
                            logMessage("XXXXYYY - Info from SMB");
                            String dirname = myfiles.connectionController.getDisplayPath();
                            if (!dirname.equals("")) {
                                String separator = File.separator;
                                // The separator is appended only when missing and the base path is
                                // not empty, so "dir" plus "a.txt" gives "dir/a.txt" and an empty
                                // base gives "a.txt".
                                if (!dirname.endsWith(separator)) {
                                    dirname += separator;
                                }
                            }
                            String path = dirname + (myfiles.clipboardFiles.get(i)).getDisplayName();
                            if (path != null) {
                                collectSmbInfo(path, (myfiles.clipboardFiles.get(i)).isFolder(), pc, elap);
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
                            String path = dirname + (myfiles.clipboardFiles.get(i)).getDisplayName();
                            if (path != null && myfiles.connectionController.sftpFiles != null) {
                                collectSftpInfo(path, (myfiles.clipboardFiles.get(i)).isFolder(), pc, elap);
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
                            String path = dirname + (myfiles.clipboardFiles.get(i)).getDisplayName();
                            if (path != null && myfiles.connectionController.ftpClient != null) {
                                collectFtpInfo(path, (myfiles.clipboardFiles.get(i)).isFolder(), pc, elap);
                            }
                        }
                        try {
                            // The measured numbers are stored on the item so the next call can use
                            // isStatsLoaded instead of asking the server again.
                            if (myfiles.destroyed == true && (myfiles.clipboardFiles.get(i) != null) && (myfiles.clipboardFiles.get(i)).isSelected()) {
                                (myfiles.clipboardFiles.get(i)).setStats(currentFiles, currentBytes, elapsedTime);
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
     * Recursive: each directory adds 1 to copyLimit and elapsedTime, and each file passing the
     * extension filter adds its size and 1 file to both the total and current counters.
     */
    public static void collectFtpInfo(String path, Boolean is_dir, ProgressCallback pc, long elap) {
        if (is_dir) { // dir
            copyLimit = copyLimit + 1L;
            elapsedTime = elapsedTime + 1L;
            FTPFile[] files;
            try {
                files = myfiles.connectionController.ftpClient.listFiles(myfiles.normalizePath(path));
            } catch (IOException e) {
                // A listing failure is rethrown unchecked and ends the whole computation, unlike
                // the SFTP scan, which treats it as an empty directory.
                throw new RuntimeException(e);
            }
            logMessage("XXXYYY PATH  " + myfiles.normalizePath(path));
            logMessage("XXXYYY COUNT vracene_soubory " + files.length);
            for (FTPFile file : files) {
                if (myfiles.destroyed == true) {
                    String filename = file.getName();
                    String tmp = path;
                    if (!tmp.equals("")) {
                        String separator = File.separator;
                        if (!tmp.endsWith(separator)) {
                            tmp += separator;
                        }
                    }
                    tmp = tmp + filename;
                    // "." and ".." are skipped so the recursion never walks back into the same or
                    // a parent directory.
                    if (!(".".equals(filename) || "..".equals(filename))) {
                        boolean is_directory = file.isDirectory();
                        if (is_directory) {
                            collectFtpInfo(tmp, is_directory, pc, elap);
                        } else {
                            String extension = FilenameUtils.getExtension(file.getName()).toLowerCase();
                            // A null or empty extension map means no filter, so every file counts.
                            if (null == myfiles.selectedExtensions || (null != myfiles.selectedExtensions && (0 == myfiles.selectedExtensions.size() || myfiles.selectedExtensions.containsValue(extension)))) {
                                if (myfiles.destroyed == true) {
                                    totalBytes = totalBytes + file.getSize();
                                    totalFiles = totalFiles + 1L;
                                    currentBytes = currentBytes + file.getSize();
                                    currentFiles = currentFiles + 1L;
                                    if (pc != null && elap > 0L && (System.currentTimeMillis() - elap) > 500L) {
                                        pc.onProgress("works"); elap = 0L;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else { // file
            logMessage("XXXYYY PATH  " + myfiles.normalizePath(path));
            if (myfiles.destroyed == true) {
                FTPFile file;
                try {
                    // mlistFile may return null, for example when the path does not exist; then
                    // nothing is counted.
                    file = myfiles.connectionController.ftpClient.mlistFile(myfiles.normalizePath(path));
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                if (file != null) {
                        String extension = FilenameUtils.getExtension(file.getName()).toLowerCase();
                        if (null == myfiles.selectedExtensions || (null != myfiles.selectedExtensions && (0 == myfiles.selectedExtensions.size() || myfiles.selectedExtensions.containsValue(extension)))) {
                            if (myfiles.destroyed == true) {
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
     * Recursive like collectFtpInfo; a failed directory listing counts the directory itself but
     * none of its contents.
     */
    public static void collectSftpInfo(String path, Boolean is_dir, ProgressCallback pc, long elap) {
        List<DirEntry> list = null;

        if (is_dir) { // dir
            copyLimit = copyLimit + 1L;
            elapsedTime = elapsedTime + 1L;
            try {
                list = myfiles.connectionController.sftpFiles.list(path);
            } catch (IOException e) {
                list = null;
            }
            if (list != null) {
            for (int i = 0; i < list.size() && myfiles.destroyed == true; i++) {
                String filename = list.get(i).getName();
                String tmp = path;
                String local_path = "";
                if (!tmp.equals("")) {
                    String separator = File.separator;
                    if (!tmp.endsWith(separator)) {
                        tmp += separator;
                    }
                }
                local_path = tmp + filename;
                if (!(".".equals(filename) || "..".equals(filename))) {
                    boolean is_directory = list.get(i).isDirectory();
                    try {
                        // An entry is counted only if the path is valid or stat finds it; an
                        // IOException from stat is rethrown and ends the scan.
                        if (myfiles.isValidPath(local_path) || myfiles.connectionController.sftpFiles.stat(local_path) != null) {
                            if (is_directory) {
                                collectSftpInfo(local_path, is_directory, pc, elap);
                            } else {
                                String extension = FilenameUtils.getExtension(list.get(i).getName()).toLowerCase();
                                if (null == myfiles.selectedExtensions || (null != myfiles.selectedExtensions && (0 == myfiles.selectedExtensions.size() || myfiles.selectedExtensions.containsValue(extension)))) {
                                    if (myfiles.destroyed == true) {
                                        totalBytes = totalBytes + list.get(i).getStat().getSize();
                                        totalFiles = totalFiles + 1L;
                                        currentBytes = currentBytes + list.get(i).getStat().getSize();
                                        currentFiles = currentFiles + 1L;
                                        if (pc != null && elap > 0L && (System.currentTimeMillis() - elap) > 500L) { pc.onProgress("works"); elap = 0L; }
                                    }
                                }
                            }
                        }
                    } catch (IOException e) { throw new RuntimeException(e); }
                }
            }
            }
        } else { // file
            if (myfiles.destroyed == true) {

                FileStat stat;
                try {
                    stat = myfiles.connectionController.sftpFiles.stat(myfiles.normalizePath(path));
                    if (stat != null) {
                        String extension = FilenameUtils.getExtension(myfiles.getLastPathSegment(path)).toLowerCase();
                        if (null == myfiles.selectedExtensions || (null != myfiles.selectedExtensions && (0 == myfiles.selectedExtensions.size() || myfiles.selectedExtensions.containsValue(extension)))) {
                            if (myfiles.destroyed == true) {
                                totalBytes = totalBytes + stat.getSize();
                                totalFiles = totalFiles + 1L;
                                currentBytes = currentBytes + stat.getSize();
                                currentFiles = currentFiles + 1L;
                            }
                        }
                    }
                } catch (SftpException e) {
                } catch (IOException e) {
                    logMessage("XXXYYY IOException " + e.getMessage());
                }
            }
        }
    }

    /**
     * Recursive like collectFtpInfo; directories are told apart by the directory attribute flag,
     * not by a separate field.
     */
    public static void collectSmbInfo(String path, Boolean is_dir, ProgressCallback pc, long elap) {
        List<FileEntry> smb_files = null;

        if (is_dir) { // dir
            copyLimit = copyLimit + 1L;
            elapsedTime = elapsedTime + 1L;
            smb_files = myfiles.connectionController.smbShare.listEntries(myfiles.normalizePath(path));

            // A null or empty listing counts the directory itself but adds no files.
            if (null != smb_files && smb_files.size() > 0) {
                for (int i = 0; i < smb_files.size() && myfiles.destroyed == true; i++) {
                    String filename = smb_files.get(i).getName();
                    String tmp = path;
                    if (!tmp.equals("")) {
                        String separator = File.separator;
                        if (!tmp.endsWith(separator)) {
                            tmp += separator;
                        }
                    }
                    tmp = tmp + filename;
                    if (!(".".equals(filename) || "..".equals(filename))) {
                        boolean is_directory = BitUtils.flags.has(smb_files.get(i).getAttributes(), FileAttributes.FILE_ATTRIBUTE_DIRECTORY);
                        if (is_directory) {
                            collectSmbInfo(tmp, is_directory, pc, elap);
                        } else {
                            String extension = FilenameUtils.getExtension(smb_files.get(i).getName()).toLowerCase();
                            if (null == myfiles.selectedExtensions || (null != myfiles.selectedExtensions && (0 == myfiles.selectedExtensions.size() || myfiles.selectedExtensions.containsValue(extension)))) {
                                if (myfiles.destroyed == true) {
                                    totalBytes = totalBytes + smb_files.get(i).getSize();
                                    totalFiles = totalFiles + 1L;
                                    currentBytes = currentBytes + smb_files.get(i).getSize();
                                    currentFiles = currentFiles + 1L;
                                    if (pc != null && elap > 0L && (System.currentTimeMillis() - elap) > 500L) {
                                        pc.onProgress("works"); elap = 0L;
                                    }
                                }
                            }
                        }
                    }
                }
            }

        } else { // file
            if (myfiles.destroyed == true) {
                FileHandle file;
                try {
                    // The file is opened read-only with shared read, only to read its size; it is
                    // closed after counting, and any failure is logged and skipped.
                    file = myfiles.connectionController.smbShare.openFile(FileManager.toWindowsPath(myfiles.connectionController.toRemotePath(path)),
                            EnumSet.of(AccessMask.GENERIC_READ),
                            null,
                            ShareMode.SHARE_READ,
                            CreateDisposition.FILE_OPEN,
                            null);
                    if (file != null) {
                        long filesize = file.getStat().getSize();

                        String extension = FilenameUtils.getExtension(file.getPath()).toLowerCase();
                        if (null == myfiles.selectedExtensions || (null != myfiles.selectedExtensions && (0 == myfiles.selectedExtensions.size() || myfiles.selectedExtensions.containsValue(extension)))) {
                            if (myfiles.destroyed == true) {
                                totalBytes = totalBytes + filesize;
                                totalFiles = totalFiles + 1L;
                                currentBytes = currentBytes + filesize;
                                currentFiles = currentFiles + 1L;
                            }
                        }
                        // close runs only on the success path; an exception between open and close
                        // leaves the handle unclosed.
                        file.close();
                    }
                } catch (Exception e) {
                    logMessage("XXXYYY IOException " + e.getMessage());
                }
            }
        }
    }

    // ────────────────────────────────────────────────────────────────
    //  Wrapper metody volající connectionHelper
    // ────────────────────────────────────────────────────────────────

    /** Předá volání {@code copyFiles} objektu {@code myfiles.connectionHelper}. */
    public static void copyFilesOnUi(boolean local, int texter) {
        myfiles.connectionHelper.copyFiles(local, texter);
    }

    /** Předá volání {@code startCopying} objektu {@code myfiles.connectionHelper}. */
    public static void moveFilesOnUi(boolean local, int texter) {
        myfiles.connectionHelper.startCopying(local, texter);
    }

    /** Předá volání {@code showFileInfo} objektu {@code myfiles.connectionHelper}. */
    public static void deleteFilesOnUi(boolean local) {
        myfiles.connectionHelper.showFileInfo(local);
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

        myfiles.currentAction = myfiles.actionNames[2];

        // A connection that is not ready gets the copy queued through runInBackground instead of
        // starting CopyTask now.
        if (!myfiles.connectionController.isReady()) {
            myfiles.connectionController.runInBackground(() -> copyFilesOnUi(toRight, type));
        } else if (!myfiles.destroyed) {
            logMessage("XXXYYY Kopírování souborů - vrchní okno: " + toRight);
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
        dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setTitle(R.string.buttons_label_New_directory);
        dialogBuilder.setIcon(R.mipmap.icon);
        dialogBuilder.setCancelable(false);
        LayoutInflater inflater = activity.getLayoutInflater();
        @SuppressLint("InflateParams") View dv = inflater.inflate(R.layout.make_dialog_set_name, null);
        TextView label_a = dv.findViewById(R.id.label_a);
        TextView label_b = dv.findViewById(R.id.label_b);
        EditText input = dv.findViewById(R.id.set_name);
        label_b.setText(context.getResources().getString(R.string.make_new_directory_b));
        if (isLocalPanel) {
            label_a.setText(context.getResources().getString(R.string.make_new_directory_a).replace("[dir_name]", myfiles.selectedDirectory));
        } else {
            ConnectionInfo conn = myfiles.connectionController.getActiveConnection();
            String smb_sftp = "";
            // With no active connection the connection type label stays empty and only the path is
            // shown.
            if (conn != null) {
                if (myfiles.connectionController.getActiveConnection().getType() == 0) smb_sftp = context.getResources().getString(R.string.setup_connection_type_share);
                if (myfiles.connectionController.getActiveConnection().getType() == 1) smb_sftp = context.getResources().getString(R.string.setup_connection_type_sftp);
                if (myfiles.connectionController.getActiveConnection().getType() == 2) smb_sftp = context.getResources().getString(R.string.setup_connection_type_ftp);
            }
            label_a.setText(context.getResources().getString(R.string.make_new_directory_a).replace("[dir_name]", smb_sftp + " " + myfiles.connectionController.getDisplayPath()));
        }
        dialogBuilder.setView(dv);
        dialogBuilder.setNegativeButton(activity.getResources().getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() { @Override public void onClick(DialogInterface dialog, int which) { dialog.cancel(); } });
        // The OK listener is null here; NewDirectoryDialogListener attaches its own handling when
        // the dialog is shown, which keeps the dialog open on invalid input.
        dialogBuilder.setPositiveButton(activity.getResources().getString(R.string.dialog_ok), null);
        AlertDialog dialog = dialogBuilder.create();
        dialog.setOnShowListener(new NewDirectoryDialogListener(this, dialog, input, isLocalPanel));
        input.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) {
                // OK is enabled only when the name still has characters after the forbidden ones
                // are removed, so "///" leaves it disabled.
                Button okButton = dialog.getButton(Dialog.BUTTON_POSITIVE);
                String name = sanitizeFileName(input.getText().toString());
                if (name.length() > 0) okButton.setEnabled(true); else okButton.setEnabled(false);
            }
        });
        dialog.show();
    }

}
