package app.androidtools.myfiles;

import android.graphics.drawable.Drawable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * One row of the file list: a file, a directory, or the ".." entry that points to the parent.
 */
public class FileItem implements FileEntry2 {
    public String displayName;
    public String description;
    public String path;
    public String mimeType;
    public int iconType;
    public Drawable thumbnail;
    public long size;
    public boolean isDcim = false;
    public boolean isDownload = false;
    public boolean isDocuments = false;
    public boolean isMovies = false;
    public boolean isPictures = false;
    public boolean isMusic = false;

    public boolean selected;
    public boolean hidden;
    public boolean parentEntry;
    public boolean directory;
    public long modifiedTime;
    public String dateText;

    public boolean countsKnown;
    public long folderCount;
    public long fileCount;
    public long totalSize;

    public boolean thumbnailLoaded = false;
    /** An entry that can't be opened: shown but inert. */
    public boolean released = false;

    public FileItem(String displayName, boolean released, String description, String mimeType, boolean selected, String path, long size, boolean hidden, boolean parentEntry, boolean directory, long modifiedTime) {
        this(displayName, description, mimeType, selected, path, size, hidden, parentEntry, directory, modifiedTime);
        this.released = released;
    }

    public FileItem(String displayName, String description, String mimeType, boolean selected, String path, long size, boolean hidden, boolean parentEntry, boolean directory, long modifiedTime) {
        iconType = 0;
        thumbnail = null;
        dateText = null;
        this.displayName = displayName;
        this.description = description;
        this.mimeType = mimeType;
        this.selected = selected;
        this.path = path;
        this.size = size;
        this.hidden = hidden;
        this.parentEntry = parentEntry;
        this.directory = directory;
        this.modifiedTime = modifiedTime;
        countsKnown = false;
        folderCount = 0;
        fileCount = 0;
        totalSize = 0;
        // Plain files count as one file of their own size, so their counts are known at once;
        // directories start unknown until setCounts.
        if (!directory) {
            countsKnown = true;
            folderCount = 0;
            fileCount = 1;
            totalSize = size;
        }

        // A modifiedTime of zero or less leaves dateText null rather than formatting the epoch.
        if (modifiedTime > 0) {
            Date modifiedDate = new Date(this.modifiedTime);
            // The pattern gives, for example, "2024-03-05 14:07:09" in the default time zone.
            SimpleDateFormat fd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            dateText = fd.format(modifiedDate);
        } else {
            dateText = null;
        }

        // The special-folder flags are set only for directories with a path, and only when the
        // folder exists under myfiles.rootPath.
        if (directory && path != null) {
            isDcim = false;
            isDownload = false;
            isDocuments = false;
            isMovies = false;
            isPictures = false;
            isMusic = false;
            thumbnailLoaded = false;
            
            if (myfiles.rootPath != null) {
                File dcim = new File(myfiles.rootPath, "DCIM");
                if (dcim.exists() && dcim.isDirectory()) {
                    // The comparison ignores case on both sides, so a path ending in "/Download"
                    // still matches the "DOWNLOAD" folder.
                    if (dcim.getAbsolutePath().toLowerCase().equals(path.toLowerCase())) {
                        isDcim = true;
                    }
                }

                File down = new File(myfiles.rootPath, "DOWNLOAD");
                if (down.exists() && down.isDirectory()) {
                    if (down.getAbsolutePath().toLowerCase().equals(path.toLowerCase())) {
                        isDownload = true;
                    }
                }

                File docu = new File(myfiles.rootPath, "DOCUMENTS");
                if (docu.exists() && docu.isDirectory()) {
                    if (docu.getAbsolutePath().toLowerCase().equals(path.toLowerCase())) {
                        isDocuments = true;
                    }
                }

                File movies = new File(myfiles.rootPath, "MOVIES");
                if (movies.exists() && movies.isDirectory()) {
                    if (movies.getAbsolutePath().toLowerCase().equals(path.toLowerCase())) {
                        isMovies = true;
                    }
                }

                File pictures = new File(myfiles.rootPath, "PICTURES");
                if (pictures.exists() && pictures.isDirectory()) {
                    if (pictures.getAbsolutePath().toLowerCase().equals(path.toLowerCase())) {
                        isPictures = true;
                    }
                }

                File music = new File(myfiles.rootPath, "MUSIC");
                if (music.exists() && music.isDirectory()) {
                    if (music.getAbsolutePath().toLowerCase().equals(path.toLowerCase())) {
                        isMusic = true;
                    }
                }
            }
        }

        // Files get a quick icon at scale 1.0 here; loadThumbnail later replaces it with the full
        // thumbnail.
        if (!directory && !parentEntry && path != null) {
            iconType = myfiles.getFileCategory(path);
            thumbnail = myfiles.getFileIcon(myfiles.appContext, path, false, 1.0f, iconType);
        }
    }

    public String getPath() {
        return path;
    }

    public boolean isHidden() {
        return hidden;
    }

    public Drawable getThumbnail() {
        return thumbnail;
    }

    public boolean isDirectory() {
        return directory;
    }

    public String getDisplayName() {
        if (parentEntry) {
            // For example, a displayName of "sdcard" is shown as ".. (sdcard)".
            return ".. ("+displayName+")";
        }
        return displayName;
    }

    public String getDescription() {
        try {
            // The parent entry shows the parent path from the connection controller, or "" when
            // there is none.
            if (parentEntry) {
                if (myfiles.connectionController != null && myfiles.connectionController.getParentPath(path) != null) {
                    return myfiles.connectionController.getParentPath(path);
                }
                return "";
            }

            return description;
        } catch (NullPointerException ex) {
            return "";
        }
    }

    public int getIconType() {
        return iconType;
    }

    public long getSize() {
        return size;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isParentEntry() {
        return parentEntry;
    }

    public boolean isDcimFolder() {
        return isDcim;
    }

    public boolean isDocumentsFolder() {
        return isDocuments;
    }

    public boolean isDownloadFolder() {
        return isDownload;
    }

    public boolean isMoviesFolder() {
        return isMovies;
    }

    public boolean isMusicFolder() {
        return isMusic;
    }

    public boolean isPicturesFolder() {
        return isPictures;
    }

    public String getDateText() {
        return dateText;
    }

    public boolean hasCounts() {
        return countsKnown;
    }

    public long getFolderCount() {
        return folderCount;
    }

    public long getFileCount() {
        return fileCount;
    }

    public long getTotalSize() {
        return totalSize;
    }

    /**
     * Returns true only when this call produced a thumbnail. Directories, the parent entry and
     * items already loaded return false, so the load happens at most once.
     */
    public boolean loadThumbnail() {
        if (directory || parentEntry) {
            return false;
        }

        if (thumbnailLoaded) {
            return false;
        }

        // Icon types 1 and 2 are loaded at scale 2.0; all others at 1.0.
        if (iconType == 1 || iconType == 2) {
            thumbnail = myfiles.getFileIcon(myfiles.appContext, path, true, 2.0f, iconType);
            thumbnailLoaded = true;
            return true;
        }

        thumbnail = myfiles.getFileIcon(myfiles.appContext, path, true, 1.0f, iconType);
        thumbnailLoaded = true;
        return true;
    }

    public boolean isThumbnailLoaded() {
        return thumbnailLoaded;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Plain files keep their fixed counts; only directories go back to unknown.
     */
    public void clearCounts() {
        if (!directory) {
            return;
        }
        countsKnown = false;
        folderCount = 0;
        fileCount = 0;
        totalSize = 0;
    }

    /**
     * The argument order is files, bytes, folders, which differs from the field order.
     */
    public void setCounts(long files, long bytes, long folders) {
        countsKnown = true;
        fileCount = files;
        totalSize = bytes;
        folderCount = folders;
    }

    public boolean isReleased() {
        return released;
    }

    /** Frees the thumbnail when the list is cleared. */
    public void release() {
        thumbnail = null;
    }
}
