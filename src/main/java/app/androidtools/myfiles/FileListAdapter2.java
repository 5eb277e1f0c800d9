/*
 * Shows a list of FileEntry2 entries as rows of a RecyclerView and turns taps on those rows into
 * selection changes or directory navigation. bindItem fills each DirViewHolder with the entry's
 * name, description, date, badge, special-folder icon, thumbnail and checkbox. It attaches
 * listeners that either move through myfiles.connectionController or toggle the row's checkbox.
 * The checkbox listener stores the selection in the entry, restyles the row and updates shared
 * myfiles state. Thumbnails are decoded by ThumbnailLoader tasks on the serial AsyncTask executor.
 * The fade-in state in lastAnimatedPosition and skipNextAnimation is shared by bindItem,
 * startItemAnimation and clearItems.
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
 * Every row uses the same DirViewHolder type from the dir_name layout, and click listeners are
 * attached again on each bind. This makes a recycled holder act on the entry it currently shows,
 * not on the one it showed before.
 */
public class FileListAdapter2 extends RecyclerView.Adapter
{
   /**
    * Raw list whose elements are cast to FileEntry2 wherever they are read; getItemCount treats a
    * null list as an empty one.
    */
   public List items;
   /**
    * Highest adapter position that has already played the fade-in; -1 means none has, so position
    * 0 animates on the first bind.
    */
   public int lastAnimatedPosition = -1;
   /**
    * When nonzero, the next bindItem skips its fade-in. bindItem sets it back to 0 after every
    * bind, so a nonzero value suppresses exactly one animation.
    */
   public int skipNextAnimation = 0;
   /**
    * Only onCreateViewHolder uses this context, to inflate rows; every resource lookup in bindItem
    * goes through myfiles.appContext instead.
    */
   public Context context;
   
   public FileListAdapter2(Context context, List items)
   {
      this.items = items;
      this.context = context;
   }
   
   /**
    * Animates only positions beyond the highest one animated so far, so scrolling back over
    * earlier rows does not replay the fade. For example, with lastAnimatedPosition at 5, binding
    * position 3 does nothing, while binding position 6 animates and raises the mark to 6.
    */
   private void startItemAnimation(View view, int position)
   {
      if (position > this.lastAnimatedPosition)
      {
         Animation animation = AnimationUtils.loadAnimation(myfiles.appContext, R.anim.animacion_listview_fade_in);
         // A recycled view may still be running the animation of its previous row, so that
         // animation is stopped before the new one starts.
         view.clearAnimation();
         view.startAnimation(animation);
         
         this.lastAnimatedPosition = position;
      }
   }
   
   @Override
   public int getItemCount()
   {
      // A null list reports zero rows, so the RecyclerView binds nothing.
      if (this.items != null)
         return this.items.size();
      else
         return 0;
   }
   
   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i)
   {
      // The cast holds because onCreateViewHolder creates only DirViewHolder instances.
      bindItem((DirViewHolder) viewHolder, i);
   }
   
   /**
    * Releases every entry before emptying the list, because after clear() the entries can no
    * longer be reached from here. It also resets both animation fields, so the next listing fades
    * in again from position 0.
    */
   public void clearItems()
   {
      for (int i = 0; i < this.items.size(); i++)
      {
         // Every element must be a non-null FileEntry2 at this point, unlike bindItem, which skips
         // null entries.
         FileEntry2 fe = (FileEntry2) this.items.get(i);
         fe.release();
      }
      
      // Reset to -1 so that rows of the next listing animate even though their positions were
      // already animated in the old one.
      this.lastAnimatedPosition = -1;
      
      this.items.clear();
      
      this.skipNextAnimation = 0;
   }
   
   /**
    * Fills every subview of the holder from the entry at position, checking each view for null
    * before it uses it. The whole binding sits in one try that swallows exceptions, so a failure
    * partway through leaves the later views as the previous binding left them. The fade-in step at
    * the end runs even when the entry is null.
    */
   public void bindItem(final DirViewHolder holder, final int position)
   {
      // get throws for a position out of range before the try is entered; a null entry skips all
      // view setup.
      final FileEntry2 item = (FileEntry2) this.items.get(position);
      
      if (item != null)
      {
         try
         {
            // When a root path is set, an entry whose file no longer exists is only logged; the row
            // is still bound to it, so a recycled holder never shows the previous item.
            if (myfiles.connectionController.getRootPath() != null)
            {
               File file = new File(item.getPath());
               
               if (!file.exists())
               {
                  myfiles.logDebug("XXXYYY --- SOUBOR NEEXISTUJE");
               }
            }
            
            // The description is re-decoded the same way as the display name and the date below.
            String UTF8_parent_path_name;
            
            try
            {
               // The text is encoded with the platform default charset and then decoded as UTF-8.
               // If the runtime reports that UTF-8 is unsupported, the raw text is used instead.
               byte[] b = item.getDescription().getBytes();
               UTF8_parent_path_name = new String(b, "UTF-8");
            }
            catch (UnsupportedEncodingException ex)
            {
               UTF8_parent_path_name = item.getDescription();
            }
            
            if (holder.nameView != null)
            {
               String UTF8_display_name;
               
               try
               {
                  byte[] b = item.getDisplayName().getBytes();
                  UTF8_display_name = new String(b, "UTF-8");
               }
               catch (UnsupportedEncodingException ex)
               {
                  UTF8_display_name = item.getDisplayName();
               }
               
               holder.nameView.setText(String.valueOf(UTF8_display_name));
               // getDimensionPixelSize already returns pixels, so the size is applied in
               // COMPLEX_UNIT_PX to avoid scaling it a second time. Directories use
               // font_size_name_A and files use font_size_name_B.
               holder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, myfiles.appContext.getResources().getDimensionPixelSize(item.isDirectory() ? R.dimen.font_size_name_A : R.dimen.font_size_name_B));
               
               // Only files that are not released get the normal text color; directories and
               // released entries both get colorText_hidden.
               if (!item.isDirectory() && !item.isReleased())
                  holder.nameView.setTextColor(ContextCompat.getColor(myfiles.appContext, R.color.colorText));
               else
                  holder.nameView.setTextColor(ContextCompat.getColor(myfiles.appContext, R.color.colorText_hidden));
               
               // Tapping the name does nothing for a released entry. For a parent entry, it sets
               // the select path to the parent of the entry's path and lists that directory. For
               // any other entry, it flips the checkbox, which runs the checkbox listener and does
               // the real selection work. The description, thumbnail, icon, overlay and row views
               // get this same handler. Exceptions thrown inside it are swallowed.
               holder.nameView.setOnClickListener(new View.OnClickListener()
               {
                  @Override
                  public void onClick(View v)
                  {
                     try
                     {
                        if (!item.isReleased())
                        {
                           if (item.isParentEntry())
                           {
                              String parent = myfiles.connectionController.getParentPath(item.getPath());
                              myfiles.connectionController.setSelectDirPath(parent);
                              myfiles.connectionController.listDirectory(null);
                           }
                           else
                              holder.checkBox.setChecked(!holder.checkBox.isChecked());
                        }
                     }
                     catch (Exception ex)
                     { //nic nerobime
                     }
                  }
               });
               // On a released entry the long press is consumed by returning true, so it goes no
               // further; otherwise myfiles.onEntryLongClick decides and its result is returned.
               holder.nameView.setOnLongClickListener(new View.OnLongClickListener()
               {
                  @Override
                  public boolean onLongClick(View view)
                  {
                     if (!item.isReleased())
                        return myfiles.onEntryLongClick(myfiles.appContext, item);
                     else
                        return true;
                  }
               });
               
               // Bold marks a selected entry or the parent entry, and italic marks a directory.
               // For example, a selected directory gets BOLD_ITALIC, and an unselected file gets
               // NORMAL.
               if (item.isSelected() || item.isParentEntry())
               {
                  if (item.isDirectory())
                     holder.nameView.setTypeface(null, Typeface.BOLD_ITALIC);
                  else
                     holder.nameView.setTypeface(null, Typeface.BOLD);
               }
               else
               {
                  if (item.isDirectory())
                     holder.nameView.setTypeface(null, Typeface.ITALIC);
                  else
                     holder.nameView.setTypeface(null, Typeface.NORMAL);
               }
            }
            
            // The description is shown only for files; for directories the view is hidden with
            // GONE, so it takes no space.
            if (holder.descriptionView != null)
            {
               if (item.isDirectory())
                  holder.descriptionView.setVisibility(View.GONE);
               else
               {
                  holder.descriptionView.setVisibility(View.VISIBLE);
                  // Uses the same font_size_name_C dimension as the date view.
                  holder.descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, myfiles.appContext.getResources().getDimensionPixelSize(R.dimen.font_size_name_C));
                  holder.descriptionView.setText(String.valueOf(UTF8_parent_path_name));
                  
                  if (item.isDirectory())
                     holder.descriptionView.setTypeface(null, Typeface.ITALIC);
                  else
                     holder.descriptionView.setTypeface(null, Typeface.NORMAL);
                  
                  if (item.isDirectory())
                     holder.descriptionView.setVisibility(View.GONE);
                  else
                     holder.descriptionView.setVisibility(View.VISIBLE);
                  
                  // Description listeners are attached only in the file branch, because for
                  // directories this view is GONE and cannot be tapped.
                  holder.descriptionView.setOnClickListener(new View.OnClickListener()
                  {
                     @Override
                     public void onClick(View v)
                     {
                        try
                        {
                           if (!item.isReleased())
                           {
                              if (item.isParentEntry())
                              {
                                 String parent = myfiles.connectionController.getParentPath(item.getPath());
                                 myfiles.connectionController.setSelectDirPath(parent);
                                 myfiles.connectionController.listDirectory(null);
                              }
                              else
                                 holder.checkBox.setChecked(!holder.checkBox.isChecked());
                           }
                        }
                        catch (Exception ex)
                        { //nic nerobime
                        }
                     }
                  });
                  holder.descriptionView.setOnLongClickListener(new View.OnLongClickListener()
                  {
                     @Override
                     public boolean onLongClick(View view)
                     {
                        if (!item.isReleased())
                           return myfiles.onEntryLongClick(myfiles.appContext, item);
                        else
                           return true;
                     }
                  });
               }
            }
            
            // Directories never show the badge. Files show it only when getIconType returns 2, and
            // any other value hides it, so a recycled row drops a stale badge.
            if (holder.badgeView != null)
            {
               if (item.isDirectory())
                  holder.badgeView.setVisibility(View.GONE);
               else
               {
                  if (item.getIconType() == 2)
                     holder.badgeView.setVisibility(View.VISIBLE);
                  else
                     holder.badgeView.setVisibility(View.GONE);
               }
            }
            
            // Thumbnail loading is started only while a display path is set, and only for plain
            // files whose thumbnail is not yet loaded. Each such bind queues a new task, and
            // SERIAL_EXECUTOR runs the queued tasks one at a time in submission order.
            if (myfiles.connectionController.getDisplayPath() != null)
            {
               if (!item.isDirectory() && !item.isParentEntry())
               {
                  myfiles.logDebug("ADAPTER is_real_image " + item.isThumbnailLoaded());
                  
                  if (!item.isThumbnailLoaded())
                  {
                     // The task keeps a reference to the holder's image view. That view may be
                     // rebound to another entry before the task finishes, which is what the path
                     // tag set below is for.
                     ThumbnailLoader task = new ThumbnailLoader(myfiles.appContext, holder.thumbnailView, item);
                     
                     task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
                  }
               }
            }
            
            // the tag lets ThumbnailLoader check that the view still shows this item
            if (holder.thumbnailView != null)
               holder.thumbnailView.setTag(item.getPath());
            
            try
            {
               // The image is chosen in this order. A directory or parent entry gets directory, or
               // bad_directory when released. A released file gets bad_file. A file gets its
               // loaded thumbnail if it has one, and the generic file image otherwise. If
               // thumbnailView is null, the exception is caught by this inner try, so the rest of
               // the row is still bound.
               if (item.isDirectory() || item.isParentEntry())
               {
                  if (item.isReleased())
                     holder.thumbnailView.setImageDrawable(myfiles.appContext.getResources().getDrawable(R.mipmap.bad_directory, myfiles.appContext.getTheme()));
                  else
                     holder.thumbnailView.setImageDrawable(myfiles.appContext.getResources().getDrawable(R.mipmap.directory, myfiles.appContext.getTheme()));
               }
               else if (item.isReleased())
                  holder.thumbnailView.setImageDrawable(myfiles.appContext.getResources().getDrawable(R.mipmap.bad_file, myfiles.appContext.getTheme()));
               else
               {
                  if (item.getThumbnail() != null)
                     holder.thumbnailView.setImageDrawable(item.getThumbnail());
                  else
                     holder.thumbnailView.setImageDrawable(myfiles.appContext.getResources().getDrawable(R.mipmap.file, myfiles.appContext.getTheme()));
               }
            }
            catch (Exception ex)
            { //nic nerobime
            }
            
            // Same tap and long-press handling as the name view.
            if (holder.thumbnailView != null)
            {
               holder.thumbnailView.setOnClickListener(new View.OnClickListener()
               {
                  @Override
                  public void onClick(View v)
                  {
                     try
                     {
                        if (!item.isReleased())
                        {
                           if (item.isParentEntry())
                           {
                              String parent = myfiles.connectionController.getParentPath(item.getPath());
                              myfiles.connectionController.setSelectDirPath(parent);
                              myfiles.connectionController.listDirectory(null);
                           }
                           else
                              holder.checkBox.setChecked(!holder.checkBox.isChecked());
                        }
                     }
                     catch (Exception ex)
                     { //nic nerobime
                     }
                  }
               });
               holder.thumbnailView.setOnLongClickListener(new View.OnLongClickListener()
               {
                  @Override
                  public boolean onLongClick(View view)
                  {
                     if (!item.isReleased())
                        return myfiles.onEntryLongClick(myfiles.appContext, item);
                     else
                        return true;
                  }
               });
            }
            
            // At most one special-folder icon is shown, tested in this order: DCIM, Documents,
            // Download, Movies, Pictures, Music, and the first match wins. Download and Music
            // switch to a dark image when myfiles.darkTheme is set.
            if (holder.iconView != null)
            {
               try
               {
                  if (item.isDcimFolder())
                  {
                     holder.iconView.setVisibility(View.VISIBLE);
                     holder.iconView.setImageDrawable(myfiles.appContext.getResources().getDrawable(R.mipmap.directory_dcim, myfiles.appContext.getTheme()));
                  }
                  else if (item.isDocumentsFolder())
                  {
                     holder.iconView.setVisibility(View.VISIBLE);
                     holder.iconView.setImageDrawable(myfiles.appContext.getResources().getDrawable(R.mipmap.directory_documents, myfiles.appContext.getTheme()));
                  }
                  else if (item.isDownloadFolder())
                  {
                     holder.iconView.setVisibility(View.VISIBLE);
                     
                     if (myfiles.darkTheme)
                        holder.iconView.setImageDrawable(myfiles.appContext.getResources().getDrawable(R.mipmap.directory_downloads_dark, myfiles.appContext.getTheme()));
                     else
                        holder.iconView.setImageDrawable(myfiles.appContext.getResources().getDrawable(R.mipmap.directory_downloads, myfiles.appContext.getTheme()));
                  }
                  else if (item.isMoviesFolder())
                  {
                     holder.iconView.setVisibility(View.VISIBLE);
                     holder.iconView.setImageDrawable(myfiles.appContext.getResources().getDrawable(R.mipmap.directory_movies, myfiles.appContext.getTheme()));
                  }
                  else if (item.isPicturesFolder())
                  {
                     holder.iconView.setVisibility(View.VISIBLE);
                     holder.iconView.setImageDrawable(myfiles.appContext.getResources().getDrawable(R.mipmap.directory_pictures, myfiles.appContext.getTheme()));
                  }
                  else if (item.isMusicFolder())
                  {
                     holder.iconView.setVisibility(View.VISIBLE);
                     
                     if (myfiles.darkTheme)
                        holder.iconView.setImageDrawable(myfiles.appContext.getResources().getDrawable(R.mipmap.directory_music_dark, myfiles.appContext.getTheme()));
                     else
                        holder.iconView.setImageDrawable(myfiles.appContext.getResources().getDrawable(R.mipmap.directory_music, myfiles.appContext.getTheme()));
                  }
                  else
                  {
                     // Besides hiding the view, the image is replaced with a transparent one, so a
                     // recycled row cannot show the previous entry's folder icon.
                     holder.iconView.setVisibility(View.GONE);
                     holder.iconView.setImageResource(android.R.color.transparent);
                  }
               }
               catch (Exception ex)
               { //nic nerobime
               }
               
               if (holder.iconView != null)
               {
                  holder.iconView.setOnClickListener(new View.OnClickListener()
                  {
                     @Override
                     public void onClick(View v)
                     {
                        try
                        {
                           if (!item.isReleased())
                           {
                              if (item.isParentEntry())
                              {
                                 String parent = myfiles.connectionController.getParentPath(item.getPath());
                                 myfiles.connectionController.setSelectDirPath(parent);
                                 myfiles.connectionController.listDirectory(null);
                              }
                              else
                                 holder.checkBox.setChecked(!holder.checkBox.isChecked());
                           }
                        }
                        catch (Exception ex)
                        { //nic nerobime
                        }
                     }
                  });
                  holder.iconView.setOnLongClickListener(new View.OnLongClickListener()
                  {
                     @Override
                     public boolean onLongClick(View view)
                     {
                        if (!item.isReleased())
                           return myfiles.onEntryLongClick(myfiles.appContext, item);
                        else
                           return true;
                     }
                  });
               }
            }
            
            // The listener is attached before setChecked is called below, so those binding-time
            // setChecked calls run it whenever they change the checkbox state. For example, if a
            // holder recycled from a selected row is bound to an unselected entry,
            // setChecked(false) fires the listener with isChecked equal to isSelected(). The
            // restyling is then skipped, but showFileInfo and updateSelectionButtons still run.
            if (holder.checkBox != null)
            {
               holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
               {
                  @Override
                  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
                  {
                     // Released entries ignore every checkbox change, including the ones made
                     // while binding.
                     if (!item.isReleased())
                     {
                        // Restyling and storing happen only when the checkbox disagrees with the
                        // entry, so binding the checkbox to the entry's own state does not repeat
                        // them.
                        if (isChecked != item.isSelected())
                        {
                           if (!isChecked)
                           {
                              // Unchecking any entry clears the jobRunning flag.
                              if (myfiles.jobRunning)
                              {
                                 myfiles.jobRunning = false;
                              }
                           }
                           
                           // Inside this listener the checkbox already holds the new state, so
                           // this test gives the same answer as isChecked.
                           if (holder.checkBox.isChecked())
                           {
                              if (item.isDirectory())
                                 holder.nameView.setTypeface(null, Typeface.BOLD_ITALIC);
                              else
                                 holder.nameView.setTypeface(null, Typeface.BOLD);
                              
                              // A selected row gets blue description and date text, and the
                              // selected_item background.
                              holder.descriptionView.setTextColor(ContextCompat.getColor(myfiles.appContext, R.color.color_blue));
                              holder.dateView.setTextColor(ContextCompat.getColor(myfiles.appContext, R.color.color_blue));
                              
                              if (holder.rowView != null)
                                 holder.rowView.setBackgroundColor(ContextCompat.getColor(myfiles.appContext, R.color.selected_item));
                           }
                           else
                           {
                              if (item.isDirectory())
                                 holder.nameView.setTypeface(null, Typeface.ITALIC);
                              else
                                 holder.nameView.setTypeface(null, Typeface.NORMAL);
                              
                              // A deselected row gets its colors from two things: whether it is a
                              // directory, and whether myfiles.selectedExtensions is non-empty for
                              // an entry that is not the parent entry. With extensions selected,
                              // directories and files each get their own fixed RGB color;
                              // otherwise they fall back to colorText_hidden or colorText.
                              if (item.isDirectory())
                              {
                                 if (myfiles.selectedExtensions != null && myfiles.selectedExtensions.size() > 0 && !item.isParentEntry())
                                 {
                                    holder.descriptionView.setTextColor(Color.rgb(255, 115, 163));
                                    holder.dateView.setTextColor(Color.rgb(255, 115, 163));
                                 }
                                 else
                                 {
                                    holder.descriptionView.setTextColor(ContextCompat.getColor(myfiles.appContext, R.color.colorText_hidden));
                                    holder.dateView.setTextColor(ContextCompat.getColor(myfiles.appContext, R.color.colorText_hidden));
                                 }
                              }
                              else
                              {
                                 if (myfiles.selectedExtensions != null && myfiles.selectedExtensions.size() > 0 && !item.isParentEntry())
                                 {
                                    holder.descriptionView.setTextColor(Color.rgb(255, 67, 131));
                                    holder.dateView.setTextColor(Color.rgb(255, 67, 131));
                                 }
                                 else
                                 {
                                    holder.descriptionView.setTextColor(ContextCompat.getColor(myfiles.appContext, R.color.colorText));
                                    holder.dateView.setTextColor(ContextCompat.getColor(myfiles.appContext, R.color.colorText));
                                 }
                              }
                              
                              if (holder.rowView != null)
                                 holder.rowView.setBackgroundColor(Color.TRANSPARENT);
                           }
                           
                           // The entry is updated only after the restyling, and later binds read
                           // this value to restore the checkbox and the colors.
                           item.setSelected(isChecked);
                        }
                        
                        // These run after any state change on an entry that is not released, even
                        // when the entry's selection did not change, so the file info and the
                        // selection buttons are refreshed.
                        if (myfiles.fileCopier != null)
                           myfiles.fileCopier.showFileInfo(false);
                        
                        myfiles.updateSelectionButtons(false);
                     }
                  }
               });
               holder.checkBox.setOnLongClickListener(new View.OnLongClickListener()
               {
                  @Override
                  public boolean onLongClick(View view)
                  {
                     if (!item.isReleased())
                        return myfiles.onEntryLongClick(myfiles.appContext, item);
                     else
                        return true;
                  }
               });
               // A released entry gets a disabled, unchecked, INVISIBLE checkbox that still keeps
               // its space. The parent entry's checkbox is unchecked and GONE. Any other entry
               // gets an enabled, visible checkbox matching its selection; setEnabled(true) undoes
               // the disabling left by a released row this holder showed before.
               if (item.isParentEntry() || item.isReleased())
               {
                  if (item.isReleased())
                  {
                     holder.checkBox.setEnabled(false);
                     holder.checkBox.setChecked(false);
                     holder.checkBox.setVisibility(View.INVISIBLE);
                  }
                  else
                     holder.checkBox.setVisibility(View.GONE);
                  
                  // Because the listener is already attached, this call goes through it; for a
                  // released entry the listener does nothing.
                  holder.checkBox.setChecked(false);
               }
               else
               {
                  holder.checkBox.setEnabled(true);
                  holder.checkBox.setVisibility(View.VISIBLE);
                  holder.checkBox.setChecked(item.isSelected());
               }
            }
            
            // Same tap and long-press handling as the name view.
            if (holder.overlayView != null)
            {
               holder.overlayView.setOnClickListener(new View.OnClickListener()
               {
                  @Override
                  public void onClick(View v)
                  {
                     try
                     {
                        if (!item.isReleased())
                        {
                           if (item.isParentEntry())
                           {
                              String parent = myfiles.connectionController.getParentPath(item.getPath());
                              myfiles.connectionController.setSelectDirPath(parent);
                              myfiles.connectionController.listDirectory(null);
                           }
                           else
                              holder.checkBox.setChecked(!holder.checkBox.isChecked());
                        }
                     }
                     catch (Exception ex)
                     { //nic nerobime
                     }
                  }
               });
               holder.overlayView.setOnLongClickListener(new View.OnLongClickListener()
               {
                  @Override
                  public boolean onLongClick(View view)
                  {
                     if (!item.isReleased())
                        return myfiles.onEntryLongClick(myfiles.appContext, item);
                     else
                        return true;
                  }
               });
            }
            
            if (holder.rowView != null)
            {
               // The background is set on every bind, so a recycled row drops the highlight of the
               // entry it showed before.
               if (item.isSelected())
                  holder.rowView.setBackgroundColor(ContextCompat.getColor(myfiles.appContext, R.color.selected_item));
               else
                  holder.rowView.setBackgroundColor(Color.TRANSPARENT);
               
               // Same tap and long-press handling as the name view.
               holder.rowView.setOnClickListener(new View.OnClickListener()
               {
                  @Override
                  public void onClick(View v)
                  {
                     try
                     {
                        if (!item.isReleased())
                        {
                           if (item.isParentEntry())
                           {
                              String parent = myfiles.connectionController.getParentPath(item.getPath());
                              myfiles.connectionController.setSelectDirPath(parent);
                              myfiles.connectionController.listDirectory(null);
                           }
                           else
                              holder.checkBox.setChecked(!holder.checkBox.isChecked());
                        }
                     }
                     catch (Exception ex)
                     { //nic nerobime
                     }
                  }
               });
               holder.rowView.setOnLongClickListener(new View.OnLongClickListener()
               {
                  @Override
                  public boolean onLongClick(View view)
                  {
                     if (!item.isReleased())
                        return myfiles.onEntryLongClick(myfiles.appContext, item);
                     else
                        return true;
                  }
               });
            }
            
            if (holder.actionButton != null)
            {
               // Unlike the row handlers, a tap here on a directory that is not the parent entry
               // opens that directory itself, through its own path. The parent entry still goes up
               // a level, and files still toggle the checkbox.
               holder.actionButton.setOnClickListener(new View.OnClickListener()
               {
                  @Override
                  public void onClick(View v)
                  {
                     try
                     {
                        if (!item.isReleased())
                        {
                           if (item.isDirectory())
                           {
                              if (item.isParentEntry())
                              {
                                 String parent = myfiles.connectionController.getParentPath(item.getPath());
                                 myfiles.connectionController.setSelectDirPath(parent);
                                 myfiles.connectionController.listDirectory(null);
                              }
                              else
                              {
                                 myfiles.connectionController.setSelectDirPath(item.getPath());
                                 myfiles.connectionController.listDirectory(null);
                              }
                           }
                           else
                              holder.checkBox.setChecked(!holder.checkBox.isChecked());
                        }
                     }
                     catch (Exception ex)
                     { //nic nerobime
                     }
                  }
               });
               holder.actionButton.setOnLongClickListener(new View.OnLongClickListener()
               {
                  @Override
                  public boolean onLongClick(View view)
                  {
                     if (!item.isReleased())
                        return myfiles.onEntryLongClick(myfiles.appContext, item);
                     else
                        return true;
                  }
               });
               
               // The parent entry shows zpet_z_adresare, or its dark variant, and plays
               // animacion_vyber_adresare. A released directory shows vyber_adresare_off with no
               // animation. Any other directory shows vyber_adresare_on, or its dark variant, and
               // also animates. A file shows vyber_file. The animation restarts on every bind of a
               // directory row.
               if (item.isDirectory())
               {
                  if (item.isParentEntry())
                  {
                     if (myfiles.darkTheme)
                        holder.actionButton.setImageDrawable(myfiles.appContext.getResources().getDrawable(R.mipmap.zpet_z_adresare_dark, myfiles.appContext.getTheme()));
                     else
                        holder.actionButton.setImageDrawable(myfiles.appContext.getResources().getDrawable(R.mipmap.zpet_z_adresare, myfiles.appContext.getTheme()));
                     
                     Animation animation = AnimationUtils.loadAnimation(myfiles.appContext, R.anim.animacion_vyber_adresare);
                     holder.actionButton.startAnimation(animation);
                  }
                  else if (item.isReleased())
                     holder.actionButton.setImageDrawable(myfiles.appContext.getResources().getDrawable(R.mipmap.vyber_adresare_off, myfiles.appContext.getTheme()));
                  else
                  {
                     if (myfiles.darkTheme)
                        holder.actionButton.setImageDrawable(myfiles.appContext.getResources().getDrawable(R.mipmap.vyber_adresare_on_dark, myfiles.appContext.getTheme()));
                     else
                        holder.actionButton.setImageDrawable(myfiles.appContext.getResources().getDrawable(R.mipmap.vyber_adresare_on, myfiles.appContext.getTheme()));
                     
                     Animation animation = AnimationUtils.loadAnimation(myfiles.appContext, R.anim.animacion_vyber_adresare);
                     holder.actionButton.startAnimation(animation);
                  }
               }
               else
                  holder.actionButton.setImageDrawable(myfiles.appContext.getResources().getDrawable(R.mipmap.vyber_file, myfiles.appContext.getTheme()));
            }
            
            if (holder.infoView != null)
            {
               // Taps here follow the action-button rules: directories are opened, the parent
               // entry goes up, and files toggle the checkbox.
               holder.infoView.setOnClickListener(new View.OnClickListener()
               {
                  @Override
                  public void onClick(View v)
                  {
                     try
                     {
                        if (!item.isReleased())
                        {
                           if (item.isDirectory())
                           {
                              if (item.isParentEntry())
                              {
                                 String parent = myfiles.connectionController.getParentPath(item.getPath());
                                 myfiles.connectionController.setSelectDirPath(parent);
                                 myfiles.connectionController.listDirectory(null);
                              }
                              else
                              {
                                 myfiles.connectionController.setSelectDirPath(item.getPath());
                                 myfiles.connectionController.listDirectory(null);
                              }
                           }
                           else
                              holder.checkBox.setChecked(!holder.checkBox.isChecked());
                        }
                     }
                     catch (Exception ex)
                     { //nic nerobime
                     }
                  }
               });
               holder.infoView.setOnLongClickListener(new View.OnLongClickListener()
               {
                  @Override
                  public boolean onLongClick(View view)
                  {
                     if (!item.isReleased())
                        return myfiles.onEntryLongClick(myfiles.appContext, item);
                     else
                        return true;
                  }
               });
            }
            
            if (holder.dateView != null)
            {
               // Stays null for directories, so the date view is hidden for them; for files it
               // holds the re-decoded date text.
               String UTF8_date_name = null;
               
               if (!item.isDirectory())
               {
                  try
                  {
                     byte[] b = item.getDateText().getBytes();
                     UTF8_date_name = new String(b, "UTF-8");
                  }
                  catch (UnsupportedEncodingException ex)
                  {
                     UTF8_date_name = item.getDateText();
                  }
               }
               
               if (UTF8_date_name != null)
               {
                  holder.dateView.setText(UTF8_date_name);
                  holder.dateView.setTextSize(TypedValue.COMPLEX_UNIT_PX, myfiles.appContext.getResources().getDimensionPixelSize(R.dimen.font_size_name_C));
                  holder.dateView.setVisibility(View.VISIBLE);
               }
               else
                  holder.dateView.setVisibility(View.GONE);
               
               // Taps on the date follow the action-button rules, not the row rules.
               holder.dateView.setOnClickListener(new View.OnClickListener()
               {
                  @Override
                  public void onClick(View v)
                  {
                     try
                     {
                        if (!item.isReleased())
                        {
                           if (item.isDirectory())
                           {
                              if (item.isParentEntry())
                              {
                                 String parent = myfiles.connectionController.getParentPath(item.getPath());
                                 myfiles.connectionController.setSelectDirPath(parent);
                                 myfiles.connectionController.listDirectory(null);
                              }
                              else
                              {
                                 myfiles.connectionController.setSelectDirPath(item.getPath());
                                 myfiles.connectionController.listDirectory(null);
                              }
                           }
                           else
                              holder.checkBox.setChecked(!holder.checkBox.isChecked());
                        }
                     }
                     catch (Exception ex)
                     { //nic nerobime
                     }
                  }
               });
               holder.dateView.setOnLongClickListener(new View.OnLongClickListener()
               {
                  @Override
                  public boolean onLongClick(View view)
                  {
                     if (!item.isReleased())
                        return myfiles.onEntryLongClick(myfiles.appContext, item);
                     else
                        return true;
                  }
               });
            }
            
            // This last color pass overrides the colors set earlier in this bind. A selected entry
            // gets blue. A file that is not released gets 255,67,131 when extensions are selected,
            // and colorText otherwise. Directories, parent entries and released entries get
            // 255,115,163 only when extensions are selected and the entry is neither the parent
            // nor released, and colorText_hidden otherwise. It runs last, so an exception here
            // skips nothing else.
            if (item.isSelected())
            {
               holder.descriptionView.setTextColor(ContextCompat.getColor(myfiles.appContext, R.color.color_blue));
               holder.dateView.setTextColor(ContextCompat.getColor(myfiles.appContext, R.color.color_blue));
            }
            else if (!item.isDirectory() && !item.isReleased())
            {
               if (myfiles.selectedExtensions != null && myfiles.selectedExtensions.size() > 0 && !item.isParentEntry())
               {
                  holder.descriptionView.setTextColor(Color.rgb(255, 67, 131));
                  holder.dateView.setTextColor(Color.rgb(255, 67, 131));
               }
               else
               {
                  holder.descriptionView.setTextColor(ContextCompat.getColor(myfiles.appContext, R.color.colorText));
                  holder.dateView.setTextColor(ContextCompat.getColor(myfiles.appContext, R.color.colorText));
               }
            }
            else
            {
               if (myfiles.selectedExtensions != null && myfiles.selectedExtensions.size() > 0 && !item.isParentEntry() && !item.isReleased())
               {
                  holder.descriptionView.setTextColor(Color.rgb(255, 115, 163));
                  holder.dateView.setTextColor(Color.rgb(255, 115, 163));
               }
               else
               {
                  holder.descriptionView.setTextColor(ContextCompat.getColor(myfiles.appContext, R.color.colorText_hidden));
                  holder.dateView.setTextColor(ContextCompat.getColor(myfiles.appContext, R.color.colorText_hidden));
               }
            }
         }
         catch (Exception ex)
         { //nic nerobime
         }
      }
      
      // This runs outside the null check, so a null entry still animates and still clears the
      // flag. Because the flag is reset after every bind, setting it skips exactly one animation.
      if (this.skipNextAnimation == 0)
         startItemAnimation(holder.itemView, position);
      
      this.skipNextAnimation = 0;
   }
   
   @Override
   public DirViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
   {
      // Inflates with attachToRoot false, because the RecyclerView attaches the row itself.
      LayoutInflater inflater = LayoutInflater.from(this.context);
      View view = inflater.inflate(R.layout.dir_name, parent, false);
      DirViewHolder vh = new DirViewHolder(view);
      
      return vh;
   }
   
   /**
    * Loads a file thumbnail off the main thread and shows it in onPostExecute, which runs on the
    * main thread. As a static nested class it holds no reference to the adapter.
    */
   public static class ThumbnailLoader extends AsyncTask<Void, Void, Boolean>
   {
      public Context context;
      public ImageView imageView;
      public FileEntry2 item;
      
      public ThumbnailLoader(Context context, ImageView imageView, FileEntry2 item)
      {
         this.context = context;
         this.imageView =imageView;
         this.item = item;
      }
      
      @Override
      public Boolean doInBackground(Void... params)
      {
         // The conditions are checked again when the task runs, because an earlier queued task may
         // have loaded this entry's thumbnail in the meantime. Files of size zero are skipped.
         // Returning false means nothing is shown.
         if (item != null && item.getSize() > 0 && !item.isDirectory() && !item.isParentEntry() && !item.isThumbnailLoaded())
            return item.loadThumbnail();
         else
            return Boolean.FALSE;
      }
      
      @Override
      public void onProgressUpdate(Void... values)
      {
         // No progress is ever published, so this only passes the call to the superclass.
         super.onProgressUpdate(values);
      }
      
      @Override
      public void onPostExecute(Boolean b)
      {
         super.onPostExecute(b);

         // The thumbnail is shown only when loading succeeded and the view still carries this
         // entry's path as its tag. A recycled view has been re-tagged with another entry's path
         // and is left alone.
         if (b && imageView != null)
         {
            if (item.getThumbnail() != null && imageView.getTag() == item.getPath())
            {
               try
               {
                  imageView.setImageDrawable(item.getThumbnail());
               }
               catch (NullPointerException ex)
               {
                  ex.printStackTrace();
               }
            }
         }
      }
   }
}
