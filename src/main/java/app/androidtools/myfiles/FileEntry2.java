package app.androidtools.myfiles;

import android.graphics.drawable.Drawable;

/**
 * An entry of the lower (remote) panel, as FileListAdapter2 shows it. FileItem is the one kind.
 */
public interface FileEntry2 {
    String getDisplayName();
    String getDescription();
    String getDateText();
    String getPath();
    int getIconType();
    long getSize();
    Drawable getThumbnail();
    boolean isDirectory();
    boolean isParentEntry();
    boolean isReleased();
    boolean isSelected();
    /**
     * myfiles.updateSelectionButtons counts the selected entries to enable the job buttons.
     */
    void setSelected(boolean selected);
    boolean isDcimFolder();
    boolean isDocumentsFolder();
    boolean isDownloadFolder();
    boolean isMoviesFolder();
    boolean isPicturesFolder();
    boolean isMusicFolder();
    boolean isThumbnailLoaded();
    boolean loadThumbnail();
    void release();
}
