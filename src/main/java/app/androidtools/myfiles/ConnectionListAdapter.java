/*
 * Shows saved connections as list rows and loads a tapped row into an editing form held in static
 * fields of myfiles. getView inflates a fresh row on each call, builds a title and description
 * from the entry, picks an icon by type and wires the row and button listeners. A row tap clears
 * every highlight, marks that row and calls selectItem to fill the form; the two connect buttons
 * open the password dialog. After each row is built, the list height is recomputed.
 */
package app.androidtools.myfiles;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class ConnectionListAdapter extends ArrayAdapter<ConnectionInfo> {
    public LayoutInflater inflater;
    /**
     * Layout inflated for every row; the textViewResource passed to the constructor goes only to
     * ArrayAdapter.
     */
    public int itemLayoutRes;
    public Activity activity;
    public ArrayList<ConnectionInfo> items;

    public ConnectionListAdapter(Activity context, int itemLayout, int textViewResource, ArrayList<ConnectionInfo> objects) {
        super(context, textViewResource, objects);
        this.activity = context;
        this.items = objects;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.itemLayoutRes = itemLayout;
    }

    /**
     * Reads from myfiles.connections, not items, so both lists must hold the same entries in the
     * same order. A negative position such as -1 does nothing. Besides filling the form, it
     * records the selection and switches the remove and update buttons to their enabled icons with
     * black text.
     */
    public void selectItem (int position) {
        if (position > -1) {
            myfiles.selectedProtocol = myfiles.connections.get(position).getType();
            myfiles.selectedPort = myfiles.connections.get(position).getPort();  //端口
            myfiles.selectedSmb2 = myfiles.connections.get(position).isSmb2();
            myfiles.hiddenSwitch.setChecked(myfiles.connections.get(position).isHiddenShown());  //隐藏文件 已标记
            myfiles.nameInput.setText(myfiles.connections.get(position).getName());  //名称
            myfiles.pathInput.setText(myfiles.connections.get(position).getStartPath());  //路径
            // The spinner index is the type value itself, the same 0, 1, 2 numbering that getView
            // maps to icons.
            myfiles.protocolSpinner.setSelection(myfiles.connections.get(position).getType());  //协议 选拔
            myfiles.addressField.setText(myfiles.connections.get(position).getHost());  //地址本
            myfiles.smb2Switch.setChecked(myfiles.connections.get(position).isSmb2());
            myfiles.userInput.setText(myfiles.connections.get(position).getUser());  //使用者
            myfiles.passwordInput.setText(myfiles.connections.get(position).getPassword());  //密码
            myfiles.portInput.setText(String.valueOf(myfiles.connections.get(position).getPort()));  //端口
            myfiles.addressField2.setText(myfiles.connections.get(position).getSecondAddress());  //地址本2
            // getView later compares against this value to redraw the row as marked while
            // currentMode is 2.
            myfiles.selectedPosition = position;

            Drawable removeIcon  = activity.getResources().getDrawable(R.drawable.compiuter_remove_enable, activity.getTheme());
            myfiles.removeConnectionButton.setCompoundDrawablesWithIntrinsicBounds(null, removeIcon, null, null);  //移

            Drawable  updateIcon = activity.getResources().getDrawable(R.drawable.compiuter_update_enable, activity.getTheme());

            myfiles.updateConnectionButton.setCompoundDrawablesWithIntrinsicBounds(null,  updateIcon, null, null);  //更

            myfiles.removeConnectionButton.setTextColor(Color.BLACK);
            myfiles.updateConnectionButton.setTextColor(Color.BLACK);
        }
    }
    /**
     * Each getView call here inflates a detached row that is never displayed. notifyDataSetChanged
     * then makes the list ask for new rows, and getView picks their backgrounds from
     * selectedPosition and currentMode.
     */
    public void setAllBackgrounds(int backgroundResId) {
        for (int i = 0; i < getCount(); i++) {
            View itemView = getView(i, null, null);
            if (itemView != null) {
                LinearLayout layout = itemView.findViewById(R.id.hl_layout);
                if (layout != null) {
                    layout.setBackground(activity.getResources().getDrawable(backgroundResId, activity.getTheme()));
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        // convertView is ignored and a new row is inflated every time, so no listener or
        // background carries over between positions.
        View rowView = inflater.inflate(itemLayoutRes, parent, false);
        String title = items.get(position).getStartPath();
        String description = items.get(position).getHost();
        // Example: a start path of /share with user bob gives /share, then the separator, then
        // bob; an empty user gives the localized anonymous string instead. When settings are
        // locked, the title is the path alone.
        if (myfiles.settingsUnlocked){
            if (!items.get(position).getUser().equals("")){
                title = title + myfiles.textSeparator +  items.get(position).getUser();
            }
            else {
                title = title + myfiles.textSeparator + myfiles.appContext.getResources().getString(R.string.anonymous);
            }

        }
        //如果第二个地址不为空，则追加
        if (!items.get(position).getSecondAddress().equals("")){
            description = description + " | " + items.get(position).getSecondAddress();
        }
        // A type outside 0 to 2 leaves iconRes at 0.
        int type = items.get(position).getType();
        int iconRes = 0;
        switch (type) {
            case 0:
                iconRes = R.mipmap.conn_dir_smb;
                break;

            case 1:
                iconRes = R.mipmap.conn_dir_sftp;
                break;

            case 2:
                iconRes = R.mipmap.conn_dir_ftp;
                break;
        }
        // Example: host alpha with second address beta shows "alpha | beta"; if the entry is SMB
        // type 0 with SMB2 set, " | " and the SMB2 label are added after that.
        if (items.get(position).getType() == 0 && items.get(position).isSmb2()) {
            description = description + " | " + myfiles.appContext.getString(R.string.conn_computer_smb2);
        }
        // 获取 LinearLayout
        final LinearLayout layout = (LinearLayout) rowView.findViewById(R.id.hl_layout);
        // A row is marked only when its position is the recorded selection and the mode is 2;
        // every other row gets the unmarked shape.
        if (myfiles.selectedPosition == position && myfiles.currentMode == 2 ) {
            layout.setBackground(activity.getResources().getDrawable(R.drawable.linear_layout_shape_style_mark, activity.getTheme()));
        } else {
            layout.setBackground(activity.getResources().getDrawable(R.drawable.linear_layout_shape_style_unmark, activity.getTheme()));
        }
        ImageView icon = (ImageView) rowView.findViewById(R.id.icon_type);

        if (icon != null) {
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(iconRes);
        }
        TextView titleView = (TextView) rowView.findViewById(R.id.nazev);
        if (titleView != null) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
        TextView descriptionView = (TextView) rowView.findViewById(R.id.popis);
        if (descriptionView != null) {
            descriptionView.setVisibility(View.VISIBLE);
            descriptionView.setText(description);
        }
        // 设置事件
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position > -1) {
                    setAllBackgrounds(R.drawable.linear_layout_shape_style_unmark);
                    if (layout != null) {
                        layout.setBackground(activity.getResources().getDrawable(R.drawable.linear_layout_shape_style_mark, activity.getTheme()));
                    }
                    selectItem(position);
                }
            }
        });

        Button btnConnect = (Button) rowView.findViewById(R.id.button_connect);
        if (btnConnect != null) {
            // The connect button is shown only in modes 0 and -1 and hidden in all other modes,
            // while the try-connect button below is wired in every mode.
            if (myfiles.currentMode == 0 || myfiles.currentMode == -1) {

                btnConnect.setVisibility(View.VISIBLE);
                btnConnect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (position > -1) {
                            // The final true separates a real connect from try-connect, which
                            // passes false for the same position.
                            myfiles.showPasswordDialog(-1, -1, position, true);
                        }
                    }
                });
            }
            else {
                btnConnect.setVisibility(View.GONE);

            }
        }

        Button btnTryConnect = (Button) rowView.findViewById(R.id.button_try_connect);
        if (btnTryConnect != null) {
            btnTryConnect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position > -1) {
                        myfiles.showPasswordDialog(-1, -1, position, false);
                    }
                }
            });
        }

        // setAllBackgrounds passes a null parent, and the null check skips posting in that case.
        ListView listView = (ListView) parent;
        if (listView != null) {
            // Posting runs setListViewHeight after the current pass instead of inside getView,
            // once for each row built with a parent.
            rowView.post(new Runnable() {
                @Override
                public void run() {
                    myfiles.setListViewHeight(listView);
                }
            });
        }

        return rowView;
    }
}
