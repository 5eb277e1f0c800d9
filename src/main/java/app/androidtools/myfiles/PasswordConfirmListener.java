package app.androidtools.myfiles;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;

public class PasswordConfirmListener implements View.OnClickListener {
    public final Button button;
    public final PasswordShowListener outer;

    public PasswordConfirmListener(PasswordShowListener passwordShowListener, Button button) {
        outer = passwordShowListener;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        if (myfiles.hostInput2.getText().toString().trim().equals(myfiles.connectionPassword)) {
            myfiles.busy = true;
            BaseAdapter baseAdapter = myfiles.adapter;
            if (baseAdapter != null) {
                baseAdapter.notifyDataSetChanged();
                int position = myfiles.selectedPosition;
                if (position > -1) {
                    myfiles.adapter.selectItem(position);
                }

                myfiles.onItemChanged(this.outer.first, this.outer.second, this.outer.third, this.outer.flag);
                myfiles.dialog.dismiss();
            } else {
                myfiles.onItemChanged(this.outer.first, this.outer.second, this.outer.third, this.outer.flag);
                myfiles.dialog.dismiss();
            }
        } else {
            myfiles.showCustomToast(null, null, myfiles.appContext.getResources().getString(R.string.set_incorrec_pass), null);
            Button button = this.button;
            if (button != null) {
                button.setVisibility(View.VISIBLE);
            }
        }
    }
}
