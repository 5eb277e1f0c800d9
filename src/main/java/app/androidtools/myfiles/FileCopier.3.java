package app.androidtools.myfiles;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import org.apache.commons.io.FilenameUtils;

public class FileCopier {

    public Activity activity;
    public androidx.appcompat.app.AlertDialog.Builder dialogBuilder = null;
    public androidx.appcompat.app.AlertDialog dialog = null;
    public int dirCount = 0;
    public int fileCount = 0;
    public long bytesCopied = 0;

    public ArrayList processedPaths;

    public ArrayList existingPaths;
    public Boolean skipExisting;
    public Boolean keepExisting;
    public Boolean failed;

    public String errorPath;
    public ArrayList completedPaths;

    public static long copyLimit;
    public static long totalFiles;
    public static long totalBytes;
    public static long currentBytes;
    public static long elapsedTime;
    public static long totalItems;
    public static ScanTask currentTask;

    public class DeleteTask extends AsyncTask<Void, String, Boolean> {
        public TextView infoText = null;
        public TextView messageView = null;
        public CheckBox checkBox = null;
        public TextView progressText = null;
        public TextView currentPathView = null;
        public ProgressBar itemProgress = null;
        public ImageView iconView = null;
        public ProgressBar progressBar = null;
        public int currentIndex = 0;
        public Bitmap preview = null;
        public ArrayList itemList = null;
        public ItemAdapter adapter = null;
        public ListView listView = null;
        public boolean recursive;
        public int mode;

        @Override
        public Boolean doInBackground(Void... vs) {
            return performDelete(vs);
        }

        public Boolean performDelete(Void... voids) {
            boolean success = false;
            // Mode 0 only gathers counts and reports each selected item to the UI; nothing is
            // deleted in this pass.
            if (mode == 0) {
                if (myfiles.destroyed == true && !this.isCancelled() && !myfiles.isPowerSaving(myfiles.appContext)) publishProgress("info-count-file");
                FileCopier.computeSelectionInfo(recursive, null, 0L);
                if (myfiles.destroyed == true && !this.isCancelled() && !myfiles.isPowerSaving(myfiles.appContext)) publishProgress("start");

                // With recursive set, selection comes from dirItems (local browsing); otherwise
                // from clipboardFiles on the active connection.
                int totalSize = recursive ? myfiles.dirItems.size() : myfiles.clipboardFiles.size();
                for (int i = 0; i < totalSize; i++) {
                    if ((recursive && myfiles.dirItems.get(i).isSelected()) || (!recursive && myfiles.clipboardFiles.get(i).isSelected())) {
                        if (recursive) {
                            publishProgress("dell-info", myfiles.dirItems.get(i).getDisplayName(), myfiles.dirItems.get(i).getPath(), String.valueOf(myfiles.dirItems.get(i).isDirectory()));
                        } else {
                            publishProgress("dell-info", myfiles.clipboardFiles.get(i).getDisplayName(), myfiles.clipboardFiles.get(i).getPath(), String.valueOf(myfiles.clipboardFiles.get(i).isFolder()));
                        }

                        preview = null;
                    }
                }
                publishProgress("konec-infa");
            }
            // Mode 1 does the actual deletion, choosing local, SMB, SFTP or FTP per item from the
            // recursive flag and the active connection's protocol number.
            if (mode == 1) {
                if (myfiles.destroyed == true && !this.isCancelled() && !myfiles.isPowerSaving(myfiles.appContext)) publishProgress("start");
                int total = recursive ? myfiles.dirItems.size() : myfiles.clipboardFiles.size();

                for (int i = 0; i < total; i++) {
                    boolean itemSelected = (recursive && myfiles.dirItems.get(i).isSelected()) ||
                            (!recursive && myfiles.clipboardFiles.get(i).isSelected());
                    if (!itemSelected) continue;

                    String parentFolderName = "";

                    // Files are reported together with the name of their parent folder
                    boolean isFile = (recursive && myfiles.dirItems.get(i).isSelected() && !myfiles.dirItems.get(i).isDirectory()) ||
                            (!recursive && myfiles.clipboardFiles.get(i).isSelected() && !myfiles.clipboardFiles.get(i).isFolder());

                    // Only plain files get a parent-folder name here; folders pass an empty string
                    // and their children receive the folder name during recursion.
                    if (isFile) {
                        parentFolderName = myfiles.getLastPathSegment(
                                recursive ? myfiles.selectedDirectory : myfiles.connectionController.getDisplayPath()
                        );
                    }

                    // Handle FILE
                    if (recursive || (!recursive && myfiles.connectionController.getRootPath() != null)) {
                        FileCopier.logMessage("XXXYYY MAZANI POMOCI OBJEKTU FILES");
                        File sourceFile = recursive
                                ? new File(myfiles.dirItems.get(i).getPath())
                                : new File(myfiles.clipboardFiles.get(i).getPath());

                        deleteLocal(sourceFile, parentFolderName);
                    }

                    // Handle SMB
                    if (!recursive && myfiles.connectionController.getActiveConnection() != null && myfiles.connectionController.getActiveConnection().getProtocol() == 0) {
                        FileCopier.logMessage("XXXYYY MAZANI POMOCI OBJEKTU SMB");

                        String storagePath = myfiles.connectionController.getDisplayPath();

                        // Joining the folder path and the display name needs exactly one separator
                        // between them.
                        if (!storagePath.equals("") && !storagePath.endsWith(java.io.File.separator)) {
                            storagePath += java.io.File.separator;
                        }

                        FileCopier.logMessage("XXXYYY --- myfiles.select_storage_directory " + myfiles.selectedDirectory);
                        deleteSmb(storagePath + myfiles.clipboardFiles.get(i).getDisplayName(), myfiles.clipboardFiles.get(i).isFolder(), parentFolderName);
                    }

                    // Handle SFTP
                    if (!recursive && myfiles.connectionController.getActiveConnection() != null && myfiles.connectionController.getActiveConnection().getProtocol() == 1) {
                        FileCopier.logMessage("XXXYYY MAZANI POMOCI OBJEKTU SFTP");

                        String storagePath = myfiles.connectionController.getDisplayPath();

                        if (!storagePath.equals("")) {
                            storagePath.endsWith(java.io.File.separator);
                        }

                        FileCopier.logMessage("XXXYYY --- myfiles.select_storage_directory " + myfiles.selectedDirectory);
                        // SFTP uses the entry's own full path rather than joining the display path
                        // and name.
                        deleteSftp(myfiles.clipboardFiles.get(i).getPath(), myfiles.clipboardFiles.get(i).isFolder(), parentFolderName);
                    }

                    // Handle FTP
                    if (!recursive && myfiles.connectionController.getActiveConnection() != null && myfiles.connectionController.getActiveConnection().getProtocol() == 2) {
                        FileCopier.logMessage("XXXYYY MAZANI POMOCI OBJEKTU FTP");

                        String storagePath = myfiles.connectionController.getDisplayPath();

                        if (!storagePath.equals("") && !storagePath.endsWith(java.io.File.separator)) {
                            storagePath += java.io.File.separator;
                        }

                        FileCopier.logMessage("XXXYYY --- myfiles.select_storage_directory " + myfiles.selectedDirectory);
                        deletePath(storagePath + myfiles.clipboardFiles.get(i).getDisplayName(), myfiles.clipboardFiles.get(i).isFolder(), parentFolderName);
                    }
                }
                success = true;
            }

            // Only the delete pass and mode 2 report success
            return mode == 2 || success;
        }

        /**
         * Depth first: children are removed before their folder, because a folder can only be
         * deleted once it is empty. root is the name shown as the item's parent in progress
         * messages.
         */
        public void deleteLocal(java.io.File currentPath, String root) {
            if (currentPath.isDirectory()) {
                // Delete children
                String[] files = currentPath.list();
                if (files != null) {
                    // The loop stops as soon as myfiles.destroyed turns false, which the non-skip
                    // error branches below do, so one failure halts the rest of the tree.
                    for (int i = 0; i < files.length && myfiles.destroyed; i++) {
                        String child = files[i];

                        java.io.File childPath = new java.io.File(currentPath, child);
                        deleteLocal(childPath, currentPath.getName());
                    }
                }

                // Delete folder itself
                String[] der = currentPath.list();
                // A folder is removed only once the child pass has left it empty; if any child was
                // skipped or failed, the folder stays and nothing is counted for it.
                if (der != null && der.length == 0 && processedPaths.indexOf(currentPath.getAbsolutePath()) == -1) {
                    try {

                        if (currentPath.exists() && processedPaths.indexOf(currentPath.getAbsolutePath()) == -1) {
                            currentIndex++;
                            dirCount++;

                            currentPath.delete();
                            publishProgress("info", currentPath.getName(), "");
                            // Percentage with two decimals over totalFiles + copyLimit, e.g. 3 of
                            // 8 items gives round(0.375 * 10000) / 100.0 = 37.5. If both totals
                            // are zero the division yields Infinity or NaN.
                            double percentage = Math.round(((double) currentIndex / (totalFiles + copyLimit)) * 10000) / 100.0;

                            if (myfiles.destroyed == true && !this.isCancelled() && !myfiles.isPowerSaving(myfiles.appContext)) publishProgress("proc", String.valueOf(percentage));
                            FileCopier.logMessage("XXXYYY Adresář byl vymazán: " + String.valueOf(percentage) + " - " + currentPath.getAbsolutePath());

                        }
                    } catch (SecurityException se) {

                        // With skipExisting the failing path is recorded in processedPaths, which
                        // every later existence check consults, so it is not attempted again;
                        // otherwise the whole run stops and errorPath records where.
                        if (skipExisting) {
                            if (processedPaths.indexOf(currentPath.getAbsolutePath()) == -1) {
                                processedPaths.add(currentPath.getAbsolutePath());
                            }
                        } else {
                            myfiles.destroyed = Boolean.FALSE;
                            errorPath = currentPath.getAbsolutePath();
                            failed = Boolean.TRUE;
                        }
                    } catch (Exception e) {

                        if (skipExisting) {
                            if (processedPaths.indexOf(currentPath.getAbsolutePath()) == -1) {
                                processedPaths.add(currentPath.getAbsolutePath());
                            }
                        } else {
                            myfiles.destroyed = Boolean.FALSE;
                            errorPath = currentPath.getAbsolutePath();
                            failed = Boolean.TRUE;
                        }
                    }
                }

            } else {

                // Files that cannot be both read and written are only logged, not counted, so
                // their parent folder will stay non-empty.
                if (currentPath.canWrite() && currentPath.canRead() && myfiles.destroyed) {
                    String extension = FilenameUtils.getExtension(currentPath.getName()).toLowerCase();

                    // The file is kept when an extension filter is set, is non-empty, and does not
                    // contain this file's lower-cased extension; a null or empty filter lets every
                    // file be deleted.
                    if ( (myfiles.selectedExtensions != null) && ( (myfiles.selectedExtensions == null) || ((myfiles.selectedExtensions.size() != 0) && !myfiles.selectedExtensions.containsValue(extension)) ) ) {
                        FileCopier.logMessage("XXXYYY---AAA NEMAME PRAVO MAZAT");
                    } else {
                        // It's a file needs to be deleted there
                        try {

                            if (currentPath.exists() && processedPaths.indexOf(currentPath.getAbsolutePath()) == -1) {
                                currentIndex++;
                                fileCount++;
                                // The size is read before delete, since length() returns 0 once
                                // the file is gone.
                                bytesCopied += currentPath.length();

                                // The message is built before delete so it carries the parent
                                // folder name passed in by the caller.
                                String[] publish = new String[] {"info", root, currentPath.getName()};

                                currentPath.delete();

                                publishProgress(publish);
                                double percentage = Math.round(((double) currentIndex / (totalFiles + copyLimit)) * 10000) / 100.0;

                                if (myfiles.destroyed == true && !this.isCancelled() && !myfiles.isPowerSaving(myfiles.appContext)) publishProgress("proc", String.valueOf(percentage));

                                FileCopier.logMessage("XXXYYY Soubor byl vymazán: " + String.valueOf(percentage) + " - " + currentPath.getAbsolutePath());
                            }
                        } catch (SecurityException se) {

                            if (skipExisting) {
                                if (processedPaths.indexOf(currentPath.getAbsolutePath()) == -1) {
                                    processedPaths.add(currentPath.getAbsolutePath());
                                }
                            } else {
                                myfiles.destroyed = Boolean.FALSE;
                                errorPath = currentPath.getAbsolutePath();
                                failed = Boolean.TRUE;
                            }
                        } catch (Exception e) {

                            if (skipExisting) {
                                if (processedPaths.indexOf(currentPath.getAbsolutePath()) == -1) {
                                    processedPaths.add(currentPath.getAbsolutePath());
                                }
                            } else {
                                myfiles.destroyed = Boolean.FALSE;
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
         * Same depth-first order as the local delete, over the SMB share; paths are strings, and
         * processedPaths is keyed by those strings rather than absolute file paths.
         */
        public void deleteSmb(String currentPath, boolean folder, String root) {

            if (folder) {
                // Delete children
                String separator = "";
                String directory = myfiles.getLastPathSegment(currentPath);

                List<FileEntry> children = myfiles.connectionController.smbShare.listFiles(myfiles.normalizePath(currentPath));
                FileCopier.logMessage("XXXYYY -- deleteRecursive_SMB " + currentPath + " -- " + children.size());
                if (children.size() > 0) {
                    for (int i = 0; i < children.size() && myfiles.destroyed; i++) {
                        String name = children.get(i).getName();
                        // Recursing into "." or ".." would revisit the same folder or climb to its
                        // parent.
                        if (".".equals(name) || "..".equals(name)) {
                            continue; // skip the self and parent references
                        }

                        if (children.get(i) != null && myfiles.destroyed) {
                            boolean isFolder = FlagValue.Utils.isSet(children.get(i).getAttributes(), SmbFileAttribute.FILE_ATTRIBUTE_DIRECTORY);
                            separator = "";
                            // A separator is added only when the path is non-empty and does not
                            // already end with one, e.g. "a" + "b" gives "a/b" while "a/" + "b"
                            // stays "a/b".
                            if (!(currentPath.equals("") || currentPath.endsWith(File.separator))) {
                                separator = File.separator;
                            }

                            String struct = currentPath + separator + name;

                            deleteSmb(struct, isFolder, directory);
                        }
                    }
                }

                List<FileEntry> chil = myfiles.connectionController.smbShare.listFiles(myfiles.normalizePath(currentPath));
                FileCopier.logMessage("XXXYYY --- DELETE " + " f " + chil.size());

                // The server may list "." and ".." in an otherwise empty folder, so a listing of
                // exactly those two entries also counts as empty.
                if (chil.size() == 0 || (chil.size() == 2 && chil.get(0).getName().equals(".") && chil.get(1).getName().equals("..") && processedPaths.indexOf(currentPath) == -1) ) {
                    try {
                        if (myfiles.connectionController.smbShare.folderExists(currentPath) && processedPaths.indexOf(currentPath) == -1) {
                            currentIndex++;
                            dirCount++;
                            myfiles.connectionController.smbShare.removeDirectory(ConnectionController.toSmbPath(myfiles.connectionController.toRemotePath(currentPath)), false);

                            publishProgress("info", directory, "");
                            double percentage = Math.round(((double) currentIndex / (totalFiles + copyLimit)) * 10000) / 100.0;

                            if (myfiles.destroyed == true && !this.isCancelled() && !myfiles.isPowerSaving(myfiles.appContext)) publishProgress("proc", String.valueOf(percentage));
                            FileCopier.logMessage("XXXYYY Adresář byl vymazán: " + String.valueOf(percentage) + " - " + currentPath);
                        }
                    } catch (Exception e) {

                        if (skipExisting) {
                            if (processedPaths.indexOf(currentPath) == -1) {
                                processedPaths.add(currentPath);
                            }
                        } else {
                            myfiles.destroyed = Boolean.FALSE;
                            errorPath = currentPath;
                            failed = Boolean.TRUE;
                        }
                    }
                }

            } else {

                if (myfiles.destroyed == true) {
                    String extension = FilenameUtils.getExtension(currentPath).toLowerCase();

                    if ((myfiles.selectedExtensions == null) || ((myfiles.selectedExtensions != null) && ((myfiles.selectedExtensions.size() == 0) || myfiles.selectedExtensions.containsValue(extension)) ) ) {
                        // It's a file needs to be deleted there
                        try {
                            if ((myfiles.connectionController.smbShare.fileExists(currentPath)) && processedPaths.indexOf(currentPath) == -1) {
                                // The file is opened read-only just to read its size, and closed
                                // before deleteFile so the open handle does not hold it during
                                // deletion.
                                SmbFileHandle file = myfiles.connectionController.smbShare.openFile(ConnectionController.toSmbPath(myfiles.connectionController.toRemotePath(currentPath)), EnumSet.of(SmbAccessMask.GENERIC_READ), null, SmbShareAccess.DEFAULT_SHARING, SmbCreateDisposition.FILE_OPEN, null);
                                long total = file.getInfo().getStandard().getSize();
                                final String[] publish = new String[] {"info", root, myfiles.getLastPathSegment(currentPath)};
                                file.close();

                                currentIndex++;
                                fileCount++;
                                bytesCopied += total;

                                myfiles.connectionController.smbShare.deleteFile(ConnectionController.toSmbPath(myfiles.connectionController.toRemotePath(currentPath)));

                                publishProgress(publish);
                                double percentage = Math.round(((double) currentIndex / (totalFiles + copyLimit)) * 10000) / 100.0;

                                if (myfiles.destroyed == true && !this.isCancelled() && !myfiles.isPowerSaving(myfiles.appContext)) publishProgress("proc", String.valueOf(percentage));
                                FileCopier.logMessage("XXXYYY Soubor byl vymazán: " + String.valueOf(percentage) + " - " + currentPath);
                            }
                        } catch (Exception e) {

                            if (skipExisting) {
                                if (processedPaths.indexOf(currentPath) == -1) {
                                    processedPaths.add(currentPath);
                                }
                            } else {
                                myfiles.destroyed = Boolean.FALSE;
                                errorPath = currentPath;
                                failed = Boolean.TRUE;
                            }
                        }
                    }
                }
            }
        }
        /**
         * Does nothing when either the SFTP file client or its channel is missing.
         */
        public void deleteSftp(String file, boolean directory, String root) {

            if (myfiles.connectionController.sftpFiles != null && myfiles.connectionController.sftpChannel != null) {
                if (directory) {
                    String struct = myfiles.getLastPathSegment(file);
                    try {
                        // A listing failure here is ignored so the folder removal below is still
                        // attempted and reports the error through its own handler.
                        List<DirEntry> listing = myfiles.connectionController.sftpFiles.listDirectory(myfiles.normalizePath(file));
                        FileCopier.logMessage("XXXYYY -- deleteRecursive_SFTP " + file + " -- " + listing.size());

                        if (listing.size() > 0) {
                            for (int i = 0; i < listing.size() && myfiles.destroyed; i++) {
                                String name = listing.get(i).getName();
                                if (".".equals(name) || "..".equals(name)) {
                                    continue; // skip the self and parent references
                                }
                                if (listing.get(i) != null && myfiles.destroyed) {
                                    boolean isContainer = listing.get(i).isDirectory();
                                    String fullPath = listing.get(i).getPath();

                                    // Each child is stat-ed first, so entries that vanished since
                                    // listing are skipped rather than raising an error.
                                    if (myfiles.connectionController.sftpFiles.stat(myfiles.normalizePath(fullPath)) != null) {
                                        deleteSftp(fullPath, isContainer, struct);
                                    }
                                }
                            }
                        }
                    } catch (IOException e) {
                    }
                    try {
                        // Unlike the SMB branch, an SFTP folder counts as empty only when the
                        // listing returns no entries at all.
                        if (myfiles.connectionController.sftpFiles.listDirectory(myfiles.normalizePath(file)).size() == 0 && processedPaths.indexOf(file) == -1) {
                            try {
                                if (myfiles.connectionController.sftpFiles.stat(file) != null && processedPaths.indexOf(file) == -1) {
                                    currentIndex++;
                                    dirCount++;

                                    myfiles.connectionController.sftpFiles.removeDirectory(myfiles.normalizePath(file));

                                    publishProgress("info", struct, "");
                                    double percentage = Math.round(((double) currentIndex / (totalFiles + copyLimit)) * 10000) / 100.0;

                                    if (myfiles.destroyed == true && !this.isCancelled() && !myfiles.isPowerSaving(myfiles.appContext)) publishProgress("proc", String.valueOf(percentage));
                                    FileCopier.logMessage("XXXYYY Adresář byl vymazán: " + String.valueOf(percentage) + " - " + file);
                                }
                            } catch (Exception e) {

                                if (skipExisting) {
                                    if (processedPaths.indexOf(file) == -1) {
                                        processedPaths.add(file);
                                    }
                                } else {
                                    myfiles.destroyed = Boolean.FALSE;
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
                            myfiles.destroyed = Boolean.FALSE;
                            errorPath = file;
                            failed = Boolean.TRUE;
                        }
                    }
                } else {

                    if (myfiles.destroyed == true) {
                        String extension = FilenameUtils.getExtension(file).toLowerCase();

                        if ((myfiles.selectedExtensions == null) || ((myfiles.selectedExtensions != null) && ((myfiles.selectedExtensions.size() == 0) || myfiles.selectedExtensions.containsValue(extension)) ) ) {
                            // It's a file needs to be removed there
                            try {
                                RemoteFileStat stat = myfiles.connectionController.sftpFiles.stat(myfiles.normalizePath(file));
                                if (stat != null && processedPaths.indexOf(file) == -1) {
                                    // The size comes from the stat taken before removal, since the
                                    // file cannot be stat-ed afterward.
                                    long total = stat.getSize();
                                    final String[] publish = new String[] {"info", root, myfiles.getLastPathSegment(file)};

                                    currentIndex++;
                                    fileCount++;
                                    bytesCopied += total;

                                    myfiles.connectionController.sftpFiles.removeFile(myfiles.connectionController.toRemotePath(file));

                                    publishProgress(publish);
                                    double percentage = Math.round(((double) currentIndex / (totalFiles + copyLimit)) * 10000) / 100.0;

                                    if (myfiles.destroyed == true && !this.isCancelled() && !myfiles.isPowerSaving(myfiles.appContext)) publishProgress("proc", String.valueOf(percentage));
                                    FileCopier.logMessage("XXXYYY Soubor byl vymazán: " + String.valueOf(percentage) + " - " + file);
                                }
                            } catch (Exception e) {

                                if (skipExisting) {
                                    if (processedPaths.indexOf(file) == -1) {
                                        processedPaths.add(file);
                                    }
                                } else {
                                    myfiles.destroyed = Boolean.FALSE;
                                    errorPath = file;
                                    failed = Boolean.TRUE;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Running totals kept separately for folders and files; every method is synchronized so
     * several threads may add to one instance.
     */
    public static class CopyStats {
        public int dirCount = 0;
        public int fileCount = 0;
        public int errorCount = 0;
        public long dirBytes = 0;
        public long fileBytes = 0;

        /**
         * Counts an entry into the folder totals, not the file totals.
         */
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
