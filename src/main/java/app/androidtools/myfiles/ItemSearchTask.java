package app.androidtools.myfiles;

import android.os.AsyncTask;

import java.util.ArrayList;

/** Finds the entry with the given name in a panel's list and scrolls that panel to it. */
public class ItemSearchTask extends AsyncTask<Void, Void, Integer> {
    public final boolean localPanel;
    public final String name;

    public ItemSearchTask(boolean localPanel, String name) {
        this.localPanel = localPanel;
        this.name = name;
    }

    @Override
    public Integer doInBackground(Void... params) {
        // This reads the static list off the main thread. The index found applies to the list as
        // it was at that moment.
        ArrayList<FileItem> items = localPanel ? myfiles.dirItems : myfiles.computerDirItems;
        // A null name matches nothing, so the result is -1.
        for (int i = 0; name != null && i < items.size(); i++) {
            // An entry matches on either its shown name or its full path. The first match wins.
            if (name.equals(items.get(i).getDisplayName()) || name.equals(items.get(i).getPath())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onPostExecute(Integer position) {
        // -1 means no match and leaves the scroll where it is.
        if (position >= 0) {
            (localPanel ? myfiles.localDirList : myfiles.computerDirList).scrollToPosition(position);
        }
    }
}
