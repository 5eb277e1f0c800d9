package app.androidtools.myfiles;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

public class PasswordShowListener implements DialogInterface.OnShowListener {
    public final boolean flag;
    public final int first;
    public final int second;
    public final int third;

    public PasswordShowListener(int first, int second, int third, boolean z) {
        super();
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = z;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        Button positiveButton = myfiles.dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button neutralButton = myfiles.dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        PasswordConfirmListener passwordConfirmListener = new PasswordConfirmListener(this, neutralButton);
        positiveButton.setOnClickListener(passwordConfirmListener);
        neutralButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myfiles.connectionPassword = "";
                myfiles.busy = true;
                myfiles.connections.clear();
                myfiles.updateConnectionUi();
                app.androidtools.myfiles.SaveSettingsTask settingsTask = new app.androidtools.myfiles.SaveSettingsTask(myfiles.appContext);
                settingsTask.execute(new Void[0]);
                if (second == -1) {
                    myfiles.onItemChanged(-1, -1, -1, false);
                }

                myfiles.connectionStatusText.setText(myfiles.appContext.getResources().getString(R.string.set_password_to_settings_set));
                myfiles.dialog.dismiss();
            }
        });
        neutralButton.setVisibility(View.GONE);
    }
}
