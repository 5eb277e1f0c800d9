/*
 * Sets up the password dialog's buttons once the dialog is shown, since AlertDialog.getButton
 * returns null before then. The positive button checks the entry through PasswordConfirmListener.
 * The neutral button stays hidden until a wrong entry; when pressed, it clears the password and
 * saved connections, saves settings and updates the status text. The four constructor values
 * describe the connection to open afterwards.
 */
package app.androidtools.myfiles;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

public class PasswordShowListener implements DialogInterface.OnShowListener {
    public final boolean connect;
    public final int first;
    public final int second;
    public final int position;

    public PasswordShowListener(int first, int second, int position, boolean connect) {
        this.first = first;
        this.second = second;
        this.position = position;
        this.connect = connect;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        Button positiveButton = myfiles.dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button neutralButton = myfiles.dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        positiveButton.setOnClickListener(new PasswordConfirmListener(this, neutralButton));
        neutralButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myfiles.connectionPassword = "";
                myfiles.settingsUnlocked = true;
                myfiles.connections.clear();
                myfiles.updateConnectionUi();
                // Settings are saved in a background task only after the password and connections
                // have been cleared.
                new SaveSettingsTask(myfiles.appContext).execute();
                // When second is -1, the reset also calls openConnection with -1 in all three
                // positions and false.
                if (second == -1) {
                    myfiles.openConnection(-1, -1, -1, false);
                }

                myfiles.connectionStatusText.setText(myfiles.appContext.getResources().getString(R.string.set_password_to_settings_set));
                myfiles.dialog.dismiss();
            }
        });
        neutralButton.setVisibility(View.GONE);
    }
}
