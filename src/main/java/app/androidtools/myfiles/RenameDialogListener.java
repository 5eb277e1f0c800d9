package app.androidtools.myfiles;

import android.content.DialogInterface;
import android.widget.EditText;

import java.io.File;

/**
 * OK of the rename dialog: renames the selected item of the panel, on the server through AppState
 * or on local storage, reports the result and closes the dialog.
 */
public class RenameDialogListener implements DialogInterface.OnShowListener {
    public final FileCopier owner;
    public final EditText input;
    public final boolean topWindow;
    public final String oldName;
    public final Boolean isFolder;
    public final int index;

    public RenameDialogListener(FileCopier owner, EditText input, boolean topWindow, String oldName, Boolean isFolder, int index) {
        this.owner = owner;
        this.input = input;
        this.topWindow = topWindow;
        this.oldName = oldName;
        this.isFolder = isFolder;
        this.index = index;
    }

    @Override
    public void onShow(DialogInterface d) {
        // Setting the button's own click listener keeps the dialog open on a refused name. This
        // must be owner.dialog, the dialog being shown.
        owner.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            String name = FileCopier.sanitizeFileName(input.getText().toString()).trim();
            // With an empty name or no selected item, nothing happens and the dialog stays open.
            if (name.length() == 0 || index < 0) {
                return;
            }
            owner.dialog.dismiss();
            // The lower panel with a connection renames on the server by index and old name. No
            // toast or re-list comes from here.
            if (!topWindow && myfiles.connectionController.getActiveConnection() != null) {
                myfiles.connectionController.rename(index, oldName, name);
                return;
            }
            // index must still point at the selected item of that panel's list.
            File from = new File((topWindow ? myfiles.dirItems : myfiles.computerDirItems).get(index).getPath());
            File to = new File(from.getParentFile(), name);
            // An existing target is never overwritten. renameTo returning false counts as not
            // renamed.
            boolean renamed = !to.exists() && from.renameTo(to);
            String text = myfiles.appContext.getString(isFolder
                    ? (renamed ? R.string.make_directory_has_been_renamed : R.string.make_no_directory_renamed)
                    : (renamed ? R.string.make_file_has_been_renamed : R.string.make_no_file_renamed));
            // Both placeholders are replaced, since folder and file texts use different ones. On
            // failure the old name is shown.
            text = text.replace("[dir_name]", renamed ? name : oldName).replace("[file_name]", renamed ? name : oldName);
            // The icon is the folder or file icon on success, and the warning icon otherwise.
            myfiles.showCustomToast(myfiles.appContext.getDrawable(renamed ? (isFolder ? R.mipmap.directory : R.mipmap.file) : R.mipmap.warning), null, text, null);
            owner.openLocation(false, !topWindow);
        });
    }
}
