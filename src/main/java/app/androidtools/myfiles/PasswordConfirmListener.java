/*
 * Handles the positive button of the password dialog. If the trimmed entry equals the stored
 * connection password, it unlocks settings, refreshes and reselects the list item when an adapter
 * exists, opens the connection described by the show listener and dismisses the dialog. A wrong
 * entry shows an error toast and reveals the forget button.
 */
package app.androidtools.myfiles;

import android.view.View;
import android.widget.Button;

public class PasswordConfirmListener implements View.OnClickListener {
    public final Button forgetButton;
    public final PasswordShowListener showListener;

    public PasswordConfirmListener(PasswordShowListener showListener, Button forgetButton) {
        this.showListener = showListener;
        this.forgetButton = forgetButton;
    }

    @Override
    public void onClick(View view) {
        if (myfiles.passwordDialogInput.getText().toString().trim().equals(myfiles.connectionPassword)) {
            myfiles.settingsUnlocked = true;
            if (myfiles.adapter != null) {
                myfiles.adapter.notifyDataSetChanged();
                int position = myfiles.selectedPosition;
                // A negative selectedPosition means nothing is selected, so no item is reselected.
                if (position > -1) {
                    myfiles.adapter.selectItem(position);
                }

                myfiles.openConnection(showListener.first, showListener.second, showListener.position, showListener.connect);
                myfiles.dialog.dismiss();
            } else {
                myfiles.openConnection(showListener.first, showListener.second, showListener.position, showListener.connect);
                myfiles.dialog.dismiss();
            }
        } else {
            myfiles.showCustomToast(null, null, myfiles.appContext.getResources().getString(R.string.set_incorrec_pass), null);
            // The neutral button is hidden when the dialog is shown and appears only after a
            // failed attempt.
            if (forgetButton != null) {
                forgetButton.setVisibility(View.VISIBLE);
            }
        }
    }
}
