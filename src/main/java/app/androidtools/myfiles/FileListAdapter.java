/*
 * Binds FileItem entries to file-browser rows in a RecyclerView, styling each row from the item's
 * directory, hidden, selected and parent-entry flags and from static state in myfiles such as
 * darkTheme and selectedExtensions. Taps on a row's parts either browse a directory via
 * myfiles.browseDirectory or toggle the checkbox, whose listener records the selection on the
 * item, restyles the row and asks myfiles to refresh its selection buttons. Long presses go to
 * myfiles.onItemLongClick. File thumbnails load one at a time on the serial AsyncTask executor and
 * are drawn only if the view still carries the item's path.
 */
package app.androidtools.myfiles;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * Tento adaptér sa používa, aby vypisať zoznam súborov na obrazovke.
 */
public class FileListAdapter extends RecyclerView.Adapter<DirViewHolder> {

    /**
     * Raw list whose elements are cast to FileItem in bindItem; a null list reports zero items in
     * getItemCount, but clear calls items.clear() directly.
     */
    public List items;
    /**
     * Used only to get the LayoutInflater in onCreateViewHolder; binding, resources and animations
     * all go through myfiles.appContext instead.
     */
    public Context context;
    /**
     * Highest adapter position that has run the fade-in; -1 means none yet, so position 0 animates
     * on its first bind.
     */
    public int lastAnimatedPosition = -1;
    /**
     * One-shot switch: a nonzero value suppresses the fade-in for the next bindItem call, which
     * then sets it back to 0.
     */
    public int skipAnimation = 0;

    /**
     * Konštruktor triedy.
     *
     * @param context application context
     * @param items   Je zoznam súborov.
     */
    public FileListAdapter(Context context, List items) {
        this.items = items;
        this.context = context;
    }

    /**
     * Táto metódy vráti počet položiek, ktoré sú nahraté do tohoto zoznamu.
     *
     * @return Navráti číselnú hodnotu.
     */
    @Override
    public int getItemCount() {
        if ( items != null ){
            return items.size();
        } else {
            return 0;
        }
    }

    /**
     * All binding work, including the fade-in, happens in bindItem.
     */
    @Override
    public void onBindViewHolder(DirViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /**
     * Vyčistí zoznam položiek.
     */
    public void clear() {
        // Resetting lastAnimatedPosition to -1 lets every position fade in again once the list is
        // refilled. No notify call is made here.
        lastAnimatedPosition = -1;
        items.clear();
        skipAnimation = 0;
    }

    /**
     * Táto metóda nastaví položku na konkrétnu pozíciu.
     *
     */
    public void bindItem(DirViewHolder holder, int position) {
        // The cast sits outside the try, so a non-FileItem element throws out of bindItem; a null
        // element skips all binding but still reaches the fade-in step at the end.
        final FileItem item = (FileItem) items.get(position);

        if (item != null) {
            try {

                // When a root path is set, an entry whose file no longer exists is only logged; the
                // row is still bound to it, so a recycled holder never shows the previous item.
                if (myfiles.rootPath != null) {
                    File file_exist = new File(item.getPath());
                    if (!file_exist.exists()) {
                        myfiles.logDebug("XXXYYY --- SOUBOR NEEXISTUJE");
                    }
                }

                // directoryPath is the parent of the item's path, e.g. /storage/emulated/0/DCIM
                // gives /storage/emulated/0. For a path with no parent it stays null, and the
                // parent-entry tap handlers that check for null fall back to toggling the
                // checkbox.
                File file = new File(item.getPath());
                String directoryPath = null;
                if (file.getParentFile() != null) {
                    directoryPath = file.getParentFile().getAbsolutePath();
                }

                String myName;
                try {
                    // getBytes encodes with the platform default charset and the bytes are decoded
                    // as UTF-8; if the charset name is not recognized, the raw description is
                    // used. myName is shown only in descriptionView.
                    byte[] bytes = item.getDescription().getBytes();
                    myName = new String(bytes, "UTF-8");

                } catch (UnsupportedEncodingException e) {
                    myName = item.getDescription();
                }

                if (holder.nameView != null) {
                    String text = "";
                    try {
                        byte[] bytes = item.getDisplayName().getBytes();
                        text = new String(bytes, "UTF-8");

                    } catch (UnsupportedEncodingException e) {
                        text = item.getDisplayName();
                    }


                    String textName = String.valueOf(text);

                    holder.nameView.setText(textName);

                    // getDimensionPixelSize already returns pixels, so the size is set with
                    // COMPLEX_UNIT_PX to avoid scaling it a second time; directories use
                    // font_size_name_A and other entries font_size_name_B.
                    if (item.isDirectory()) {
                        // Zapis je adresar
                        int fontSize = myfiles.appContext.getResources().getDimensionPixelSize(R.dimen.font_size_name_A);
                        holder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
                    } else {
                        // Tento zapis nie je adresar
                        int fontSize = myfiles.appContext.getResources().getDimensionPixelSize(R.dimen.font_size_name_B);
                        holder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
                    }

                    // Both branches set a color, so a recycled holder never keeps the hidden color
                    // from the row it showed before.
                    if (item.isHidden()) {
                        // Hidden file
                        holder.nameView.setTextColor(ContextCompat.getColor(myfiles.appContext, R.color.colorText_hidden));
                    } else {
                        holder.nameView.setTextColor(ContextCompat.getColor(myfiles.appContext, R.color.colorText));
                    }

                    // directoryPath is assigned twice and so cannot be captured by the anonymous
                    // listener; this local copy is effectively final. The same pattern repeats for
                    // each view below.
                    String path = directoryPath;
                    // Tapping the name of a parent entry browses to directoryPath; any other tap,
                    // including on a directory, flips the checkbox, and the checkbox listener then
                    // updates the selection. Exceptions, such as from a null checkBox, are
                    // swallowed.
                    holder.nameView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                if (item.isParentEntry()){
                                    if (path != null) {
                                        boolean noExpand = false;

                                        myfiles.browseDirectory(myfiles.appContext, path, null, null, noExpand);
                                        return;
                                    }
                                }
                                holder.checkBox.setChecked(!holder.checkBox.isChecked());
                            } catch (Exception ignored) {
                            }

                        }
                    });
                    // The long-press result comes from onItemLongClick, which decides whether the
                    // event is consumed.
                    holder.nameView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            return myfiles.onItemLongClick(myfiles.appContext, item);
                        }
                    });



                    // At bind time, selected items and parent entries are bold, and hidden items
                    // add italics, giving one of BOLD_ITALIC, BOLD, ITALIC or NORMAL.
                    if (item.isSelected() || item.isParentEntry()) {
                        // Selected item or parent entry
                        if (item.isHidden()) {
                            // hidden file
                            holder.nameView.setTypeface(null, Typeface.BOLD_ITALIC);
                        } else
                            holder.nameView.setTypeface(null, Typeface.BOLD);
                    } else {
                        // Non selected item
                        if (item.isHidden()) {
                            // hidden file
                            holder.nameView.setTypeface(null, Typeface.ITALIC);
                        } else {
                            holder.nameView.setTypeface(null, Typeface.NORMAL);
                        }
                    }
                }

                // Directories only hide the description; its text, size, typeface and listeners
                // are set only for other entries.
                if (holder.descriptionView != null) {

                    if (item.isDirectory()) {
                        holder.descriptionView.setVisibility(View.GONE);
                    } else {
                        // Toto je zaznam, ktory nie je adresar
                        holder.descriptionView.setVisibility(View.VISIBLE);

                        // Velkost pisma zapisu
                        int fontSize = myfiles.appContext.getResources().getDimensionPixelSize(R.dimen.font_size_name_C);
                        holder.descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);

                        holder.descriptionView.setText(String.valueOf(myName));

                        if (item.isHidden()) {
                            // hidden file
                            holder.descriptionView.setTypeface(null, Typeface.ITALIC);
                        } else {
                            holder.descriptionView.setTypeface(null, Typeface.NORMAL);
                        }

                        if (item.isDirectory()) {
                            holder.descriptionView.setVisibility(View.GONE);
                        } else {
                            holder.descriptionView.setVisibility(View.VISIBLE);
                        }

                        String path = directoryPath;
                        // Same tap handling as the name view: parent entries browse up, anything
                        // else toggles the checkbox.
                        holder.descriptionView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    if (item.isParentEntry()){
                                        if (path != null) {
                                            boolean noExpand = false;

                                            myfiles.browseDirectory(myfiles.appContext, path, null, null, noExpand);
                                            return;
                                        }
                                    }
                                    holder.checkBox.setChecked(!holder.checkBox.isChecked());
                                } catch (Exception ignored) {
                                }

                            }
                        });
                        holder.descriptionView.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                return myfiles.onItemLongClick(myfiles.appContext, item);
                            }
                        });
                    }
                }

                // The badge shows only on non-directory items whose icon type is 2 and is hidden
                // in every other case, so it never carries over to a recycled row.
                if (holder.badgeView != null) {
                    if (item.isDirectory()) {
                        // Toto je adresar
                        holder.badgeView.setVisibility(View.GONE);
                    } else {
                        if ((item.getIconType() == 2)) {
                            holder.badgeView.setVisibility(View.VISIBLE);

                        } else {
                            holder.badgeView.setVisibility(View.GONE);
                        }

                    }
                }

                // Started before the tag is set below; this works because onPostExecute runs later
                // on the main thread, after bindItem has tagged the view. Each bind of a file
                // whose thumbnail is not loaded queues another task, and doInBackground's own
                // isThumbnailLoaded check makes the later ones return FALSE once one has
                // succeeded. A null thumbnailView is passed through and ignored in onPostExecute.
                if ((!item.isDirectory()) && (!item.isParentEntry()) && (!item.isThumbnailLoaded())) {
                    // Asynchrónne načítanie miniatúry
                    new ThumbnailLoader(myfiles.appContext, holder.thumbnailView, item).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
                }

                if (holder.thumbnailView != null) {
                    // The path tag lets ThumbnailLoader tell whether this view still shows the
                    // same item when its result arrives; rebinding the holder to another item
                    // replaces the tag.
                    holder.thumbnailView.setTag(item.getPath());
                    try {
                        // A file without a cached icon shows the plain file icon until its loader
                        // finishes, not the image that the recycled view had.
                        if ((item.isDirectory()) || (item.isParentEntry())) {
                            // Toto je adresar
                            holder.thumbnailView.setImageDrawable(myfiles.appContext.getResources().getDrawable(R.mipmap.directory, myfiles.appContext.getTheme()));
                        } else {
                            if (item.getThumbnail() != null) {
                                holder.thumbnailView.setImageDrawable(item.getThumbnail());
                            } else {
                                holder.thumbnailView.setImageDrawable(myfiles.appContext.getResources().getDrawable(R.mipmap.file, myfiles.appContext.getTheme()));
                            }

                        }


                    } catch (Exception ignored) {
                    }

                    String path = directoryPath;
                    holder.thumbnailView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                if (item.isParentEntry()){
                                    if (path != null) {
                                        boolean noExpand = false;

                                        myfiles.browseDirectory(myfiles.appContext, path, null, null, noExpand);
                                        return;
                                    }
                                }
                                holder.checkBox.setChecked(!holder.checkBox.isChecked());
                            } catch (Exception ignored) {
                            }
                        }
                    });

                    holder.thumbnailView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            return myfiles.onItemLongClick(myfiles.appContext, item);
                        }
                    });
                }

                // Special folders get an extra icon, with dark-theme variants only for downloads
                // and music. The checks run in the order DCIM, documents, download, movies,
                // pictures, music, so the first match wins. Other items hide the view and clear
                // its image so no folder icon survives recycling.
                if (holder.iconView != null) {
                    try {
                        if (item.isDcimFolder()) {
                            holder.iconView.setVisibility(View.VISIBLE);
                            holder.iconView.setImageDrawable(myfiles.appContext.getResources().getDrawable(R.mipmap.directory_dcim, myfiles.appContext.getTheme()));
                        } else if (item.isDocumentsFolder()) {
                            holder.iconView.setVisibility(View.VISIBLE);
                            holder.iconView.setImageDrawable(myfiles.appContext.getResources().getDrawable(R.mipmap.directory_documents, myfiles.appContext.getTheme()));
                        } else if (item.isDownloadFolder()) {
                            holder.iconView.setVisibility(View.VISIBLE);
                            if (myfiles.darkTheme) {
                                holder.iconView.setImageDrawable(myfiles.appContext.getResources().getDrawable(R.mipmap.directory_downloads_dark, myfiles.appContext.getTheme()));
                            } else {
                                holder.iconView.setImageDrawable(myfiles.appContext.getResources().getDrawable(R.mipmap.directory_downloads, myfiles.appContext.getTheme()));
                            }
                        } else if (item.isMoviesFolder()) {
                            holder.iconView.setVisibility(View.VISIBLE);
                            holder.iconView.setImageDrawable(myfiles.appContext.getResources().getDrawable(R.mipmap.directory_movies, myfiles.appContext.getTheme()));
                        } else if (item.isPicturesFolder()) {
                            holder.iconView.setVisibility(View.VISIBLE);
                            holder.iconView.setImageDrawable(myfiles.appContext.getResources().getDrawable(R.mipmap.directory_pictures, myfiles.appContext.getTheme()));
                        } else if (item.isMusicFolder()) {
                            holder.iconView.setVisibility(View.VISIBLE);
                            if (myfiles.darkTheme) {
                                holder.iconView.setImageDrawable(myfiles.appContext.getResources().getDrawable(R.mipmap.directory_music_dark, myfiles.appContext.getTheme()));
                            } else {
                                holder.iconView.setImageDrawable(myfiles.appContext.getResources().getDrawable(R.mipmap.directory_music, myfiles.appContext.getTheme()));
                            }
                        } else {
                            holder.iconView.setVisibility(View.GONE);
                            holder.iconView.setImageResource(android.R.color.transparent);
                        }
                    } catch (Exception ignored) {
                    }

                    String path = directoryPath;
                    holder.iconView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                if (item.isParentEntry()){
                                    if (path != null) {
                                        boolean noExpand = false;

                                        myfiles.browseDirectory(myfiles.appContext, path, null, null, noExpand);
                                        return;
                                    }
                                }
                                holder.checkBox.setChecked(!holder.checkBox.isChecked());
                            } catch (Exception ignored) {
                            }
                        }
                    });

                    holder.iconView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            return myfiles.onItemLongClick(myfiles.appContext, item);
                        }
                    });

                }

                if (holder.checkBox != null) {
                    // The listener is replaced before setChecked is called below, so restoring
                    // this row's state cannot fire a listener left by the item the recycled holder
                    // showed before, which would otherwise mark that other item as selected.
                    holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                            // Only a real change restyles the row and writes the selection; the
                            // setChecked(item.isSelected()) call during binding passes an equal
                            // value and skips this block. The fileCopier and selection-button
                            // refresh after it run on every call, binding included.
                            if (isChecked != item.isSelected()) {
                                // Zaevidovalo sa stlačenie checkbox-y konkrétnej položky v tomto adaptéri

                                if (!isChecked) {
                                    // Unchecking any item resets the jobRunning flag.
                                    if (myfiles.jobRunning) {
                                        myfiles.jobRunning = false;
                                    }
                                }
                                if (holder.checkBox.isChecked()) {
                                    // Checkbox vybrany

                                    if (item.isHidden()) {
                                        // hidden file
                                        holder.nameView.setTypeface(null, Typeface.BOLD_ITALIC);
                                    } else {
                                        holder.nameView.setTypeface(null, Typeface.BOLD);
                                    }

                                    // This branch assumes descriptionView and dateView exist; if either
                                    // is null, the exception leaves the listener and setSelected
                                    // below is never reached.
                                    holder.descriptionView.setTextColor(ContextCompat.getColor(myfiles.appContext, R.color.color_blue));
                                    holder.dateView.setTextColor(ContextCompat.getColor(myfiles.appContext, R.color.color_blue));

                                    if (holder.rowView != null) {
                                        holder.rowView.setBackgroundColor(ContextCompat.getColor(myfiles.appContext, R.color.selected_item));
                                    }
                                } else {
                                    // Checkbox nevybraný

                                    if (item.isHidden()) {
                                        // hidden file
                                        holder.nameView.setTypeface(null, Typeface.ITALIC);
                                    } else {
                                        holder.nameView.setTypeface(null, Typeface.NORMAL);
                                    }

                                    // Mirrors the unselected color rules at the end of bindItem so
                                    // a toggled row and a freshly bound row look alike: with an
                                    // extension filter active, non-parent rows use fixed rgb
                                    // tones, the lighter one for hidden files; otherwise the
                                    // hidden or normal text color from resources.
                                    if (item.isHidden()) {
                                        // Hidden file

                                        // Ak je definovaný nejaký filter, položky sa zobrazia v inej farbe.

                                        if (myfiles.selectedExtensions != null && myfiles.selectedExtensions.size() > 0 && !item.isParentEntry()) {
                                            // Filter je aktivovaný
                                            holder.descriptionView.setTextColor(Color.rgb(255, 115, 163));
                                            holder.dateView.setTextColor(Color.rgb(255, 115, 163));
                                        } else {
                                            // Filter nie je aktivovaný
                                            holder.descriptionView.setTextColor(ContextCompat.getColor(myfiles.appContext, R.color.colorText_hidden));
                                            holder.dateView.setTextColor(ContextCompat.getColor(myfiles.appContext, R.color.colorText_hidden));
                                        }

                                    } else {
                                        // Non Hidden file

                                        // Ak je definovaný nejaký filter, položky sa zobrazia v inej farbe.

                                        if (myfiles.selectedExtensions != null && myfiles.selectedExtensions.size() > 0 && !item.isParentEntry()) {
                                            // Filter je aktivovaný
                                            holder.descriptionView.setTextColor(Color.rgb(255, 67, 131));
                                            holder.dateView.setTextColor(Color.rgb(255, 67, 131));
                                        } else {
                                            // Filter nie je aktivovaný
                                            holder.descriptionView.setTextColor(ContextCompat.getColor(myfiles.appContext, R.color.colorText));
                                            holder.dateView.setTextColor(ContextCompat.getColor(myfiles.appContext, R.color.colorText));
                                        }
                                    }

                                    if (holder.rowView != null) {
                                        holder.rowView.setBackgroundColor(Color.TRANSPARENT);
                                    }

                                }

                                item.setSelected(isChecked);
                            }
                            // Runs whether or not the state changed, so fileCopier, when present,
                            // and the selection buttons reflect the current selection after every
                            // check event.
                            if (myfiles.fileCopier != null){
                                myfiles.fileCopier.showFileInfo(true);
                            }

                            myfiles.logDebug("XXXYYY --- onChange ---");
                            myfiles.updateSelectionButtons(true);
                        }
                    });

                    holder.checkBox.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            return myfiles.onItemLongClick(myfiles.appContext, item);
                        }
                    });

                    // A parent entry's checkbox is hidden and forced off, while other rows restore
                    // the item's saved selection. Both setChecked calls reach the listener set
                    // above, which only does its refresh step when the value already matches
                    // item.isSelected().
                    if ((item.isParentEntry())) {
                        holder.checkBox.setVisibility(View.GONE);
                        holder.checkBox.setChecked(false);
                    } else {
                        holder.checkBox.setVisibility(View.VISIBLE);

                        holder.checkBox.setChecked(item.isSelected());
                    }
                }

                // The overlay gets the same tap and long-press handlers as the name view.
                if (holder.overlayView != null) {
                    String path = directoryPath;
                    holder.overlayView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                if (item.isParentEntry()){
                                    if (path != null) {
                                        boolean noExpand = false;

                                        myfiles.browseDirectory(myfiles.appContext, path, null, null, noExpand);
                                        return;
                                    }
                                }
                                holder.checkBox.setChecked(!holder.checkBox.isChecked());
                            } catch (Exception ignored) {
                            }

                        }
                    });

                    holder.overlayView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            return myfiles.onItemLongClick(myfiles.appContext, item);
                        }
                    });
                }

                // The background is set from the item here as well, because the checkbox listener
                // only restyles on a change and binding usually passes an equal value.
                if (holder.rowView != null) {
                    if (item.isSelected()) {
                        holder.rowView.setBackgroundColor(ContextCompat.getColor(myfiles.appContext, R.color.selected_item));
                    } else {
                        holder.rowView.setBackgroundColor(Color.TRANSPARENT);
                    }

                    String path = directoryPath;
                    holder.rowView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                if (item.isParentEntry()){
                                    if (path != null) {
                                        boolean noExpand = false;

                                        myfiles.browseDirectory(myfiles.appContext, path, null, null, noExpand);
                                        return;
                                    }
                                }
                                holder.checkBox.setChecked(!holder.checkBox.isChecked());
                            } catch (Exception ignored) {
                            }

                        }
                    });

                    holder.rowView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            return myfiles.onItemLongClick(myfiles.appContext, item);
                        }
                    });
                }

                // Unlike the name and row taps, the action button opens directories: a parent
                // entry browses to directoryPath, any other directory into its own path, and a
                // file toggles its checkbox. The info and date views below follow the same rule.
                if (holder.actionButton != null) {
                    String path = directoryPath;
                    holder.actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                if (item.isDirectory()) {
                                    if (item.isParentEntry()){
                                        myfiles.browseDirectory(myfiles.appContext, path, null, null, false);
                                    } else {
                                        myfiles.browseDirectory(myfiles.appContext, item.getPath(), null, null, false);
                                    }
                                } else {
                                    boolean newState = !holder.checkBox.isChecked();
                                    holder.checkBox.setChecked(newState);
                                }

                            } catch (Exception ignored) {

                            }
                        }
                    });

                    holder.actionButton.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            return myfiles.onItemLongClick(myfiles.appContext, item);
                        }
                    });

                    // Directory rows start the selection animation on every bind, with a back icon
                    // for the parent entry; files get a static icon without starting an animation.
                    if (item.isDirectory()) {
                        // Toto je adresar
                        if (item.isParentEntry()) {
                            // Toto je zaznam, ktorým sa dá posunúť o túroveň vyššie.

                            if (myfiles.darkTheme) {
                                holder.actionButton.setImageDrawable(myfiles.appContext.getResources().getDrawable(R.mipmap.zpet_z_adresare_dark, myfiles.appContext.getTheme()));
                            } else {
                                holder.actionButton.setImageDrawable(myfiles.appContext.getResources().getDrawable(R.mipmap.zpet_z_adresare, myfiles.appContext.getTheme()));
                            }
                            Animation animation = AnimationUtils.loadAnimation(myfiles.appContext, R.anim.animacion_vyber_adresare);
                            holder.actionButton.startAnimation(animation);
                        } else {

                            if (myfiles.darkTheme) {
                                holder.actionButton.setImageDrawable(myfiles.appContext.getResources().getDrawable(R.mipmap.vyber_adresare_on_dark, myfiles.appContext.getTheme()));
                            } else {
                                holder.actionButton.setImageDrawable(myfiles.appContext.getResources().getDrawable(R.mipmap.vyber_adresare_on, myfiles.appContext.getTheme()));
                            }

                            Animation animation = AnimationUtils.loadAnimation(myfiles.appContext, R.anim.animacion_vyber_adresare);
                            holder.actionButton.startAnimation(animation);
                        }
                    } else {
                        // Toto je súbor
                        holder.actionButton.setImageDrawable(myfiles.appContext.getResources().getDrawable(R.mipmap.vyber_file, myfiles.appContext.getTheme()));
                    }

                }

                if (holder.infoView != null) {
                    String path = directoryPath;
                    holder.infoView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                if (item.isDirectory()) {
                                    if (item.isParentEntry()){
                                        myfiles.browseDirectory(myfiles.appContext, path, null, null, false);
                                    } else {
                                        myfiles.browseDirectory(myfiles.appContext, item.getPath(), null, null, false);
                                    }

                                } else {
                                    boolean newState = !holder.checkBox.isChecked();
                                    holder.checkBox.setChecked(newState);
                                }

                            } catch (Exception ignored) {

                            }
                        }
                    });

                    holder.infoView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            return myfiles.onItemLongClick(myfiles.appContext, item);
                        }
                    });

                }

                if (holder.dateView != null) {

                    // Only files get a date; text stays null for directories, so the view is
                    // hidden for them. Decoding follows the same default-charset-to-UTF-8 step as
                    // the name.
                    String text = null;
                    if (!item.isDirectory()) {
                        try {
                            byte[] bytes = item.getDateText().getBytes();
                            text = new String(bytes, "UTF-8");

                        } catch (UnsupportedEncodingException e) {
                            text = item.getDateText();
                        }
                    }

                    if (text != null) {
                        holder.dateView.setText(text);

                        int fontSize = myfiles.appContext.getResources().getDimensionPixelSize(R.dimen.font_size_name_C);
                        holder.dateView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);

                        holder.dateView.setVisibility(View.VISIBLE);
                    } else {
                        holder.dateView.setVisibility(View.GONE);
                    }


                    String path = directoryPath;
                    holder.dateView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                if (item.isDirectory()) {
                                    if (item.isParentEntry()){
                                        myfiles.browseDirectory(myfiles.appContext, path, null, null, false);
                                    } else {
                                        myfiles.browseDirectory(myfiles.appContext, item.getPath(), null, null, false);
                                    }

                                } else {
                                    boolean newState = !holder.checkBox.isChecked();
                                    holder.checkBox.setChecked(newState);
                                }

                            } catch (Exception ignored) {

                            }
                        }
                    });

                    holder.dateView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            return myfiles.onItemLongClick(myfiles.appContext, item);
                        }
                    });
                }

                // Final colors for description and date, applied after all listeners are set:
                // selected rows are blue, others get the same filter-dependent choice the checkbox
                // listener makes. Neither view is null-checked here, so a null one throws into the
                // catch below and ends the binding.
                if (item.isSelected()) {
                    // Je vybraté
                    holder.descriptionView.setTextColor(ContextCompat.getColor(myfiles.appContext, R.color.color_blue));
                    holder.dateView.setTextColor(ContextCompat.getColor(myfiles.appContext, R.color.color_blue));
                } else if (item.isHidden()) {

                    // hidden file, ale nie je vybraný

                    // Ak je definovaný nejaký filter, položky sa zobrazia v inej farbe.
                    if (myfiles.selectedExtensions != null && myfiles.selectedExtensions.size() > 0 && !item.isParentEntry()) {
                        // Filter je aktivovaný
                        holder.descriptionView.setTextColor(Color.rgb(255, 115, 163));
                        holder.dateView.setTextColor(Color.rgb(255, 115, 163));
                    } else {
                        // Filter nie je aktivovaný
                        holder.descriptionView.setTextColor(ContextCompat.getColor(myfiles.appContext, R.color.colorText_hidden));
                        holder.dateView.setTextColor(ContextCompat.getColor(myfiles.appContext, R.color.colorText_hidden));
                    }

                } else {
                    // non hidden file, ktorý nie je vybraný

                    // Ak je definovaný nejaký filter, položky sa zobrazia v inej farbe.
                    if (myfiles.selectedExtensions != null && myfiles.selectedExtensions.size() > 0 && !item.isParentEntry()) {
                        // Filter je aktivovaný
                        holder.descriptionView.setTextColor(Color.rgb(255, 67, 131));
                        holder.dateView.setTextColor(Color.rgb(255, 67, 131));
                    } else {
                        // Filter nie je aktivovaný
                        holder.descriptionView.setTextColor(ContextCompat.getColor(myfiles.appContext, R.color.colorText));
                        holder.dateView.setTextColor(ContextCompat.getColor(myfiles.appContext, R.color.colorText));
                    }


                }
            } catch (Exception ignored) {

            }
        }


        // skipAnimation is consumed on every bind: e.g. set to 1 before a rebind, that bind skips
        // animateItem and the next one animates again if its position is new.
        if (skipAnimation == 0) {
            animateItem(holder.itemView, position);
        }

        skipAnimation = 0;
    }

    /**
     * Táto metóda vytvorí View holder.
     */
    @Override
    public DirViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself;
        // parent is still passed so the row's layout params are resolved against it.
        LayoutInflater inflater = LayoutInflater.from(context);
        View rowView = inflater.inflate(R.layout.dir_name, parent, false);

        DirViewHolder vh = new DirViewHolder(rowView);
        return vh;
    }

    /**
     * Táto metóda rozanimuje konkrétny item v zozname.
     *
     * @param view Je konkrétne view.
     * @param position Je číselná hodnota pozície.
     */
    public final void animateItem(View view, int position) {
        // Only positions beyond the highest one animated so far fade in: after binding 0 to 9
        // while scrolling down, scrolling back to 3 shows no animation. clearAnimation first stops
        // any animation still running on the recycled view.
        if (position > lastAnimatedPosition) {
            Animation animation = AnimationUtils.loadAnimation(myfiles.appContext, R.anim.animacion_listview_fade_in);
            view.clearAnimation();
            view.startAnimation(animation);
            lastAnimatedPosition = position;
        }

    }

    /**
     * Asynchronnou vláknom prevedie načítanie miniatúry.
     */
    public static class ThumbnailLoader extends AsyncTask<Void, Void, Boolean> {

        /**
         * item supplies the thumbnail and imageView is where it is drawn, possibly null; context
         * is stored but not read in this class.
         */
        public FileItem item;
        public ImageView imageView;
        public Context context;

        /**
         * Konštruktor triedy ThumbnailLoader.
         *
         * @param context Je kontext aplikácie.
         * @param imageView Je obrázková zložka.
         * @param item Je položka súboru.
         */
        public ThumbnailLoader(Context context, ImageView imageView, FileItem item) {
            this.context = context;
            this.imageView = imageView;
            this.item = item;
        }

        /**
         * Metóda načíta miniatúru na pozadí.
         *
         * @param params nie je použitý.
         *
         * @return Pri úspechu vráti Boolean hodnotu: TRUE. V opačnom prípade je návratová hodnota FALSE.
         */
        @Override
        public Boolean doInBackground(Void... params) {
            // Skips null items, empty files (size 0), directories, parent entries and items
            // already loaded by returning FALSE; otherwise the result is whatever loadThumbnail
            // reports. Tasks run on the serial executor, so loads happen one at a time in queue
            // order.
            if ((item != null) && (item.getSize() > 0) && !item.isDirectory() && !item.isParentEntry() && !item.isThumbnailLoaded()) {
                return item.loadThumbnail();
            }

            return Boolean.FALSE;
        }

        /**
         * Táto metóda sa vykoná po doInBackground. Zapíše miniatúru v prípadnom úspechu.
         * @param result je výsledok po spracovaní doInBackground.
         */
        @Override
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // Runs on the main thread. The thumbnail is drawn only on success and only while the
            // view's tag is the path this item had when bound; the check uses ==, so it matches
            // when the tag is the same object that item.getPath() returns now. A rebind to another
            // item changes the tag and the late result is dropped.
            if (result && (imageView != null) && (item.getThumbnail() != null) && (imageView.getTag() == item.getPath())) {
                try {
                    imageView.setImageDrawable(item.getThumbnail());
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Metóda len volá predka.
         *
         * @param values nie je použitý
         */
        @Override
        public void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }
    }
}
