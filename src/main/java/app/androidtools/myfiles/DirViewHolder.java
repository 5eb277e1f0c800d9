package app.androidtools.myfiles;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of R.layout.dir_name, as both file list adapters bind it.
 */
public class DirViewHolder extends RecyclerView.ViewHolder {
    public TextView nameView, descriptionView, dateView;
    public View badgeView, rowView, infoView, overlayView;
    public ImageView thumbnailView, iconView, actionButton;
    public CheckBox checkBox;

    /**
     * findViewById returns null for an id the inflated row does not contain.
     */
    public DirViewHolder(View rowView) {
        super(rowView);
        nameView = rowView.findViewById(R.id.name);
        // These ids differ from the field names: descriptionView is R.id.path and dateView is
        // R.id.size.
        descriptionView = rowView.findViewById(R.id.path);
        dateView = rowView.findViewById(R.id.size);
        badgeView = rowView.findViewById(R.id.badge);
        thumbnailView = rowView.findViewById(R.id.thumbnail);
        iconView = rowView.findViewById(R.id.folder_icon);
        checkBox = rowView.findViewById(R.id.check);
        // The field is the inner R.id.row view, not the row passed in. The parameter shadows the
        // field, so the field is reached through this.
        this.rowView = rowView.findViewById(R.id.row);
        actionButton = rowView.findViewById(R.id.action);
        infoView = rowView.findViewById(R.id.info);
        overlayView = rowView.findViewById(R.id.overlay);
    }
}
