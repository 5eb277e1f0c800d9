package app.androidtools.myfiles;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/** Lists the FileInfoRows of the delete confirmation: the name with its preview or a folder or file icon. */
public class ItemAdapter extends ArrayAdapter<FileInfoRow> {

    public ItemAdapter(Context context, ArrayList<FileInfoRow> rows) {
        super(context, android.R.layout.simple_list_item_1, rows);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // simple_list_item_1 gives a TextView. The adapter's own text is replaced by the row's
        // name.
        TextView view = (TextView) super.getView(position, convertView, parent);
        FileInfoRow row = getItem(position);
        view.setText(row.name);
        Drawable icon = row.preview != null ? new BitmapDrawable(getContext().getResources(), row.preview)
                : getContext().getDrawable(row.folder ? R.mipmap.directory : R.mipmap.file);
        // setCompoundDrawables draws nothing without bounds. 48 is in pixels, not dp.
        icon.setBounds(0, 0, 48, 48);
        view.setCompoundDrawables(icon, null, null, null);
        return view;
    }
}
