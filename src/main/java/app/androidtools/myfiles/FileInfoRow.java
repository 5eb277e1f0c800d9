package app.androidtools.myfiles;

import android.graphics.Bitmap;

/** One row of the delete confirmation list: a name, its preview if any, and whether it is a folder. */
public class FileInfoRow {
    public final String name;
    public final Bitmap preview;
    /**
     * This is boxed, but ItemAdapter unboxes it when there is no preview, so such rows need a
     * non-null value.
     */
    public final Boolean folder;

    public FileInfoRow(String name, Bitmap preview, Boolean folder) {
        this.name = name;
        this.preview = preview;
        this.folder = folder;
    }
}
