package app.androidtools.myfiles;

import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import java.io.File;

/**
 * OK of the new-folder dialog: makes the folder in the panel's folder, or on the server through
 * AppState, and closes the dialog. OK stays disabled while the name is empty.
 */
public class NewDirectoryDialogListener implements DialogInterface.OnShowListener {
    public final FileCopier owner;
    public final AlertDialog dialog;
    public final EditText input;
    public final boolean isLocalPanel;

    public NewDirectoryDialogListener(FileCopier owner, AlertDialog dialog, EditText input, boolean isLocalPanel) {
        this.owner = owner;
        this.dialog = dialog;
        this.input = input;
        this.isLocalPanel = isLocalPanel;
    }

    @Override
    public void onShow(DialogInterface d) {
        Button ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // This is checked once, when the dialog is shown. The trimmed check on click is what
        // refuses an empty or blank name.
        ok.setEnabled(FileCopier.sanitizeFileName(input.getText().toString()).length() > 0);
        ok.setOnClickListener(v -> {
            // The name is trimmed after sanitizing, so a name of only spaces ends up empty and is
            // refused below.
            String name = FileCopier.sanitizeFileName(input.getText().toString()).trim();
            if (name.length() == 0) {
                return;
            }
            // The dialog closes before the work, so a failure shows as a toast and not in the
            // dialog.
            dialog.dismiss();
            // The lower panel with a live connection makes the folder on the server and returns
            // without the local re-list below.
            if (!isLocalPanel && myfiles.connectionController.getActiveConnection() != null) {
                myfiles.connectionController.createDirectory(name);
                return;
            }
            // Without a connection, the lower panel shows a local folder, so its display path is
            // the local parent.
            File folder = new File(isLocalPanel ? myfiles.selectedDirectory : myfiles.connectionController.getDisplayPath(), name);
            // An existing name is reported and left as it is.
            if (folder.exists()) {
                myfiles.showCustomToast(myfiles.appContext.getDrawable(R.mipmap.warning), null, myfiles.appContext.getString(R.string.make_no_create_exit), null);
            } else if (!folder.mkdir()) {
                myfiles.showCustomToast(myfiles.appContext.getDrawable(R.mipmap.warning), null, myfiles.appContext.getString(R.string.make_no_create_directory).replace("[dir_name]", name), null);
            }
            // The panel is re-listed whether or not the folder was made.
            owner.openLocation(false, !isLocalPanel);
        });
    }
}
