package app.androidtools.myfiles;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of R.layout.dir_name. The local adapter and the remote one name the same views differently;
 * both names point at one view.
 */
public class DirViewHolder extends RecyclerView.ViewHolder {
    public TextView nameText, nameView, pathText, parentPathView, sizeText, dateView;
    public View badgeView, countView, rowView, selectionView, infoView, selectButton, overlayView;
    public ImageView thumbnail, thumbnailView, iconView, actionButton, folderButton;
    public CheckBox checkBox;

    public DirViewHolder(View rowView) {
        super(rowView);
        nameText = nameView = rowView.findViewById(R.id.name);
        pathText = parentPathView = rowView.findViewById(R.id.path);
        sizeText = dateView = rowView.findViewById(R.id.size);
        badgeView = countView = rowView.findViewById(R.id.badge);
        thumbnail = thumbnailView = rowView.findViewById(R.id.thumbnail);
        iconView = rowView.findViewById(R.id.folder_icon);
        checkBox = rowView.findViewById(R.id.check);
        this.rowView = selectionView = rowView.findViewById(R.id.row);
        actionButton = folderButton = rowView.findViewById(R.id.action);
        infoView = selectButton = rowView.findViewById(R.id.info);
        overlayView = rowView.findViewById(R.id.overlay);
    }
}
