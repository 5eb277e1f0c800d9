package app.androidtools.myfiles;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.net.ftp.FTPFile;

public class FileCopier {
    public Context context;
    public Activity activity;
    public AlertDialog.Builder dialogBuilder = null;
    public AlertDialog dialog = null;
    public static CopyWorker currentTask;
    public int dirCount = 0;
    public int fileCount = 0;
    public long bytesCopied = 0L;
    public Boolean skipExisting;
    public Boolean keepExisting;
    public ArrayList completedPaths;
    public ArrayList existingPaths;
    public ArrayList processedPaths;
    public Boolean failed;
    public String errorPath;
    public static long elapsedTime;
    public static long totalFiles;
    public static long totalBytes;
    public static long totalItems;
    public static long currentFiles;
    public static long currentBytes;
    public static long copyLimit;

    public static class CopyStats {
        public int dirCount;
        public long dirBytes;
        public int fileCount;
        public long fileBytes;
        public int errorCount;

        /**
         * Used for directories: it counts them and adds their bytes. All counters are synchronized
         * so that parallel walkers can update one instance.
         */
        public synchronized void addItem(long bytes) {
            dirCount++;
            dirBytes = dirBytes + bytes;
        }

        public synchronized void addError() {
            errorCount++;
        }

        public synchronized void addFile(long bytes) {
            fileCount++;
            fileBytes = fileBytes + bytes;
        }
    }

    /**
     * Returns a thumbnail with rounded corners for category 1 (still image, rotated by its EXIF
     * orientation) or category 2 (video frame). Decode and EXIF errors are swallowed, and ori
     * stays 1. Other categories and failed decodes return null.
     */
    public final Bitmap loadOrientedBitmap(File file) {
        Bitmap resized = null;
        if (file.getAbsolutePath() != null) {
            int ori = 1;
            Bitmap bitmapToScale = null;
            ExifInterface ei = null;
            int type = myfiles.getFileCategory(file.getAbsolutePath());
            if (type == 1) {
                try {
                    bitmapToScale = BitmapFactory.decodeFile(file.getAbsolutePath());
                }
                catch (OutOfMemoryError e) {}
                catch (RuntimeException r) {}
                catch (Exception x) {}
                try {
                    // EXIF is read through a content resolver stream built from the file Uri. The
                    // stream is never closed here.
                    ei = new ExifInterface(context.getContentResolver().openInputStream(Uri.fromFile(new File(file.getAbsolutePath()))));
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
                catch (OutOfMemoryError e) {}
                catch (RuntimeException r) {}
                catch (Exception x) {}
                try {
                    if (ei != null) {
                        ori = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                    }
                }
                catch (OutOfMemoryError e) {}
                catch (RuntimeException r) {}
                catch (Exception x) {}
            }
            if (type == 2) {
                bitmapToScale = myfiles.getVideoThumbnail(file.getAbsolutePath());
            }
            if (bitmapToScale != null) {
                resized = myfiles.makeThumbnail(bitmapToScale, 3, ori, true);
            }
            if (resized != null) {
                float cornerDp = 6f; 
                // A 6 dp radius is converted to pixels for the current display, for example 12 px
                // at density 2.0.
                float cornerPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cornerDp, context.getResources().getDisplayMetrics());
                RoundedIconDrawable roundedDrawable = RoundedBitmapFactory.create(context.getResources(), resized);
                roundedDrawable.setCornerRadius(cornerPx);
                Bitmap roundedResized = drawableToBitmap(roundedDrawable);
                // If rounding fails, the square thumbnail is returned instead of null.
                if (roundedResized != null) {
                    resized = roundedResized;
                }
            }
            return resized;
        }
        return resized;
    }

    //continue_copying: 0 - dotaz na smazani vybranych souboru
    //                  1 - mazani vybranych souboru s prubehem
    //                  2 - ukonceni mazani
    //
    //topWindow true - horni okno, false - spodni okno
    public void startCopying(boolean topWindow, int continue_copying) {
        myfiles.currentAction = myfiles.actionNames[4];
        if (!myfiles.connectionController.isReady()) {
            myfiles.connectionController.runInBackground(() -> moveFilesOnUi(topWindow, continue_copying));
            return;
        }
        if (!myfiles.destroyed) {
            logMessage("XXXYYY Kopírování souborů - vrchní okno: " + topWindow + " -- " + continue_copying);
            new DeleteTask(topWindow, continue_copying).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * With empty set, browsing restarts from an empty root path; otherwise rootPath stays null.
     * For the remote case, browsing and listing run only when the controller has a root path or an
     * active connection.
     */
    public void openLocation(boolean empty, boolean remote) {
        String rootPath = null;
        if (empty) rootPath = "";
        if (remote) {
            if (myfiles.connectionController != null) {
                if (myfiles.connectionController.getRootPath() != null) {
                     myfiles.browseDirectory(context, null, myfiles.connectionController.getDisplayPath(), rootPath, Boolean.FALSE);
                }
                if (myfiles.connectionController.getActiveConnection() != null) {
                     myfiles.connectionController.listDirectory(rootPath);
                }
            }
        }
        else {
            myfiles.browseDirectory(context, myfiles.selectedDirectory, null, rootPath, Boolean.FALSE);
        }
    }

    //spousti dialog pro prejmenovani jednoho souboru
    //
    //topWindow false - spodni okno
    //true - horni okno
    public void showRenameDialog(boolean topWindow) {
        myfiles.currentAction = myfiles.actionNames[3];
        String old_name = "";
        Boolean isFolder = false;
        int index = -1;
        // When several items are selected, the last one wins, because the loop keeps overwriting.
        // With no selection, index stays -1 and the name stays empty.
        if (topWindow) {
            for (int i = 0; i < myfiles.dirItems.size(); i++) {
                if (myfiles.dirItems.get(i).isSelected()) {
                    old_name = myfiles.dirItems.get(i).getDisplayName();
                    isFolder = myfiles.dirItems.get(i).isDirectory();
                    index = i;
                }
            }
        } 
        else {
            for (int i = 0; i < myfiles.clipboardFiles.size(); i++) {
                if (myfiles.clipboardFiles.get(i).isSelected()) {
                    old_name = myfiles.clipboardFiles.get(i).getDisplayName();
                    isFolder = myfiles.clipboardFiles.get(i).isFolder();
                    index = i;
                }
            }
        }
        dialogBuilder = new AlertDialog.Builder(this.context);
        dialogBuilder.setTitle(R.string.buttons_label_Rename);
        dialogBuilder.setIcon(R.mipmap.icon);
        dialogBuilder.setCancelable(false);
        View layout_set_name = activity.getLayoutInflater().inflate(R.layout.make_dialog_set_name, null);
        final TextView label_a = (TextView) layout_set_name.findViewById(R.id.label_a);
        final TextView label_b = (TextView) layout_set_name.findViewById(R.id.label_b);
        final EditText set_name = (EditText) layout_set_name.findViewById(R.id.set_name);
        if (isFolder) {
            label_a.setText(this.context.getResources().getString(R.string.make_rename_directory));
        } 
        else {
            label_a.setText(this.context.getResources().getString(R.string.make_rename_file));
        }
        label_b.setVisibility(View.GONE);
        set_name.setText(old_name);
        dialogBuilder.setView(layout_set_name);
        dialogBuilder.setNegativeButton(activity.getResources().getString(R.string.dialog_cancel),
            new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                    });
        // A null listener keeps OK from closing the dialog automatically. RenameDialogListener
        // attaches the real handler once the dialog is shown.
        dialogBuilder.setPositiveButton(activity.getResources().getString(R.string.dialog_ok), null);
        dialog = dialogBuilder.create();
        dialog.setOnShowListener(new RenameDialogListener(this, set_name, topWindow, old_name, isFolder, index));
        set_name.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {
                    View btn = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    // OK is enabled only while the sanitized name is non-empty. The listener is
                    // added after create(), so getButton can return the button once the dialog is
                    // shown.
                    if (sanitizeFileName(set_name.getText().toString()).length() > 0) {
                        btn.setEnabled(true);
                    } else {
                        btn.setEnabled(false);
                    }
                }
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            });
        dialog.show();
    }

    //spousti zjisteni informaci o vybranych souborech
    //
    //topWindow false - spodni okno
    //true - horni okno
    public void showFileInfo(boolean topWindow) {
        if (!myfiles.connectionController.isReady()) {
            myfiles.connectionController.runInBackground(() -> deleteFilesOnUi(topWindow));
            return;
        }
        if (!myfiles.destroyed) {
            logMessage("XXXYYY Informace o souborech - vrchní okno: " + topWindow);
            currentTask = new CopyWorker(topWindow);
            currentTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    public static class CopyWorker extends AsyncTask<Void, String, Boolean> {
        public boolean worksReported = false;
        public long startTime = 0L;
        public boolean topWindow;

        /**
         * The constructor runs on the caller's thread, so the busy flag is set and the progress
         * indicator shown before any background work starts.
         */
        public CopyWorker(boolean topWindow) {
            myfiles.destroyed = Boolean.TRUE;
            this.topWindow = topWindow;
            if (myfiles.helpProgress != null) {
               // Активировать прогресс бар
                myfiles.helpProgress.setVisibility(View.VISIBLE);
            }
            startTime = System.currentTimeMillis();
            worksReported = false;
        }
        public Boolean doInBackground(Void... arg0) {
            ProgressListener listener = message -> publishMessage(message);
            publishProgress("info-count-file");
            computeSelectionInfo(topWindow, listener, startTime);
            publishProgress("start");
            return false;
        }
        public final void publishMessage(String message) {
            publishProgress(String.valueOf(message));
        }
        public void onPostExecute(Boolean result) {
            // The flag is cleared here, so it stays set until counting ends. onPostExecute also
            // dereferences helpProgress without the null check the constructor uses.
            myfiles.destroyed = Boolean.FALSE;
            myfiles.helpProgress.setVisibility(View.GONE);
        }
        public void onProgressUpdate(String... progress) {
            super.onProgressUpdate(progress);
            if ((progress != null) && (progress.length > 0)) {
                String action = progress[0];
                // Only the first "works" update changes helpText. Later ones are ignored through
                // worksReported.
                if (action.equals("works")) {
                    // Ped prvnim zobrazenim dialogu
                    if (!worksReported) {
                        logMessage("XXXYYY works ts");
                        worksReported = true;
                        if (myfiles.destroyed) {
                            if (myfiles.helpText != null) {
                                myfiles.helpText.setTextColor(myfiles.appContext.getResources().getColor(R.color.colorAccent, myfiles.appContext.getResources().newTheme()));
                                myfiles.helpText.setText(myfiles.appContext.getString(R.string.Loading_text));
                            }
                        } 
                    }
                }
                if (action.equals("start")) {                       
                    String msg = "";
                    // The wording depends on totalFiles: none, one, two to four, or five and more.
                    // Each form uses its own string, with SOUB and VEL_JED replaced by the count
                    // and the formatted size. When totalItems is 0 the message stays empty.
                    if (totalItems > 0) {
                        if (totalFiles == 0) {
                            msg = myfiles.appContext.getResources().getString(R.string.finished_text_a_no_files);
                        } else if (totalFiles == 1) {
                            msg = myfiles.appContext.getResources().getString(R.string.finished_text_a_one).replace("VEL_JED", myfiles.formatFileSize(myfiles.appContext, totalBytes));
                        } else if ((totalFiles > 1) && (totalFiles < 5)) {
                            msg = myfiles.appContext.getResources().getString(R.string.finished_text_a_more_a).replace("SOUB", String.valueOf(totalFiles)).replace("VEL_JED", myfiles.formatFileSize(myfiles.appContext, totalBytes));    
                        } else if (totalFiles >= 5) {
                            msg = myfiles.appContext.getResources().getString(R.string.finished_text_a_more_b).replace("SOUB", String.valueOf(totalFiles)).replace("VEL_JED", myfiles.formatFileSize(myfiles.appContext, totalBytes));
                        }
                    }
                    if (myfiles.helpText != null) {
                        myfiles.helpText.setTextColor(myfiles.appContext.getResources().getColor(R.color.colorText, myfiles.appContext.getResources().newTheme()));
                        myfiles.helpText.setText(msg);
                    }
                }
            }
        }
    }

    public class DeleteTask extends AsyncTask<Void, String, Boolean> {
        public String errorMessage = "";
        public TextView TextInfo = null, TextTotal_all = null;
        public CheckBox cb = null;
        public TextView TextTotal = null;
        public TextView TextProgess = null;
        public ProgressBar progressBar_please_wait = null;
        public ImageView image_preview = null;
        public ProgressBar ProgressBar = null;
        public int currentIndex = 0;
        public Bitmap preview = null;
        public ArrayList dirItemsList = null;
        public ItemAdapter adapter = null;
        public ListView infoItems = null;
        public boolean recursive;
        public int mode;

        /**
         * mode selects the phase. 0 builds the confirmation dialog and resets the counters and
         * processedPaths. 1 builds the progress dialog with a 0..100 bar. 2 only clears
         * myfiles.destroyed. Confirming phase 0 re-enters through startCopying with mode 1.
         */
        public DeleteTask(boolean topWindow, int continue_copying) {
            recursive = topWindow;
            mode = continue_copying;

            logMessage("XXXYYY --- this.continue_copying " + mode);
            if (continue_copying == 0) {
                myfiles.destroyed = Boolean.TRUE;
                skipExisting = Boolean.FALSE;
                // processedPaths is cleared only at the question phase, so failures skipped during
                // phase 1 survive until the next confirmation.
                processedPaths.clear();
                currentIndex = 0;
                dirCount = 0;
                fileCount = 0;
                bytesCopied = 0;
                dialogBuilder = new AlertDialog.Builder(context);
                dialogBuilder.setTitle(R.string.please_deleting_files);
                dialogBuilder.setIcon(R.mipmap.icon);
                dialogBuilder.setCancelable(false);
                dialogBuilder.setMessage(myfiles.appContext.getResources().getString(R.string.please_deleting_files));

                View layout_set_name = activity.getLayoutInflater().inflate(R.layout.dialog_delete_question, null);
                TextInfo = (TextView) layout_set_name.findViewById(R.id.TextInfo);
                TextTotal_all = (TextView) layout_set_name.findViewById(R.id.TextTotal_all);
                TextInfo.setText(myfiles.appContext.getResources().getString(R.string.please_deleting_files));
                TextTotal_all.setText(myfiles.appContext.getResources().getString(R.string.Loading_text));

                progressBar_please_wait = layout_set_name.findViewById(R.id.progressBar_please_wait);
                progressBar_please_wait.setVisibility(View.GONE);

                dirItemsList = new ArrayList<>();
                adapter = new ItemAdapter(context, dirItemsList);
                infoItems = (ListView) layout_set_name.findViewById(R.id.delete_files);
                infoItems.setAdapter(adapter);
                dirItemsList.clear();
                adapter.notifyDataSetChanged();
                dialogBuilder.setView(layout_set_name);

                dialogBuilder.setNegativeButton(context.getResources().getString(R.string.dialog_close),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                dialogBuilder.setPositiveButton(context.getResources().getString(R.string.yes_delete_this_files),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // The flag is cleared before startCopying is called. Phase 1 sets
                                // it again, and that is what lets deletePath proceed.
                                myfiles.destroyed = Boolean.FALSE;
                                myfiles.connectionHelper.startCopying(topWindow, 1);
                            }
                        });
                dialog = dialogBuilder.create();
                dialog.show();
            }
            if (continue_copying == 1) {
                myfiles.destroyed = Boolean.TRUE;
                failed = Boolean.FALSE;
                errorPath = "";
                errorMessage = "";

                dialogBuilder = new AlertDialog.Builder(context);
                dialogBuilder.setTitle(R.string.please_deleting_files);
                dialogBuilder.setIcon(R.mipmap.icon);
                dialogBuilder.setCancelable(false);

                View layout_set_name = activity.getLayoutInflater().inflate(R.layout.dialog_delete, null);
                TextInfo = (TextView) layout_set_name.findViewById(R.id.TextInfo);
                TextTotal_all = (TextView) layout_set_name.findViewById(R.id.TextTotal_all);

                image_preview = layout_set_name.findViewById(R.id.Image_preview);
                image_preview.setVisibility(View.GONE);

                dialogBuilder.setMessage(myfiles.appContext.getResources().getString(R.string.please_deleting_files));
                progressBar_please_wait = layout_set_name.findViewById(R.id.progressBar_please_wait);
                progressBar_please_wait.setVisibility(View.GONE);

                TextProgess = (TextView) layout_set_name.findViewById(R.id.TextProgess);
                ProgressBar = (ProgressBar) layout_set_name.findViewById(R.id.ProgressBar);
                ProgressBar.setMin(0);
                ProgressBar.setMax(100); // 100 maximum value for the progress value
                ProgressBar.setProgress(0);
                ProgressBar.setVisibility(View.GONE);

                dialogBuilder.setView(layout_set_name);

                dialogBuilder.setNegativeButton(context.getResources().getString(R.string.dialog_stop),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                myfiles.destroyed = Boolean.FALSE;
                                dialog.cancel();
                            }
                        });
                dialogBuilder.setPositiveButton(context.getResources().getString(R.string.dialog_minimalize),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                ((myfiles)context).moveTaskToBack(true);
                            }
                        });

                dialog = dialogBuilder.create();
                dialog.show();
            }
            if (continue_copying == 2) {
                myfiles.destroyed = Boolean.FALSE;
            }
        }

        /**
         * Deletes parent2 on the FTP server, depth first: children are removed before the
         * directory itself. When there is no FTP client, the method returns without doing
         * anything.
         */
        public void deletePath(String parent2, boolean isDir, String parent) {
            if (myfiles.connectionController.ftpClient == null) return;
 
            if (isDir) {
                String remoteDir = parent2;
                // For a directory, parent is reset to its own last path segment, so progress
                // messages from its children name this directory rather than the caller's.
                parent = myfiles.getLastPathSegment(parent2);
                //логика рекурсивного обхода директорий
                FTPFile[] subFiles = null;
                try {
                    subFiles = myfiles.connectionController.ftpClient.listFiles(myfiles.normalizePath(parent2));
                }
                catch (IOException e) {}
                if (subFiles != null && subFiles.length > 0) {
                    for (final FTPFile fi : subFiles) {
                        String f = fi.getName();
                        // Skipping "." and ".." keeps the recursion from looping back into the
                        // same or the parent directory.
                        if (!".".equals(f) && !"..".equals(f)) {
                            // myfiles.destroyed acts as the keep-going flag for the whole walk.
                            // The Stop button and any failure clear it, so children not yet
                            // visited are skipped.
                            if (myfiles.destroyed) {
                                boolean isDirectory = fi.isDirectory();
                                // A separator is appended only when parent2 lacks one, which
                                // avoids a doubled separator. An empty parent2 leaves remoteDir
                                // empty, so the child name is used as it stands.
                                if (!parent2.equals("")) {
                                    remoteDir = parent2 + ((!parent2.endsWith(File.separator)) ? File.separator : "");
                                }
                                final String directName = remoteDir + f;
                                deletePath(directName, isDirectory, parent);
                            }
                        }
                    }
                }
                // процедура удаления директорий
                try {
                    FTPFile[] subFilesC = null;
                    // This second listing runs after the children were deleted, so it reflects
                    // what is left now. If listFiles returns null, the length check throws and the
                    // generic catch below handles it like any other failure.
                    subFilesC = myfiles.connectionController.ftpClient.listFiles(myfiles.normalizePath(parent2));
                    // A directory is removed only once a fresh listing shows it empty and it is
                    // not in processedPaths. Paths that failed earlier under skipExisting are
                    // recorded there, so they are never retried or counted again.
                    if (subFilesC.length == 0 && processedPaths.indexOf(parent2) == -1) {
                        boolean working = false;
                        String directoryToRemove = parent2;
                        // rmd is attempted only when changeDirectory reports success. A path that
                        // cannot be entered is left in place without counting or raising an error.
                        working = myfiles.connectionController.changeDirectory(myfiles.connectionController.ftpClient, directoryToRemove);
                        if (working && processedPaths.indexOf(parent2) == -1) {
                            currentIndex++;
                            dirCount++;
                            myfiles.connectionController.ftpClient.rmd(myfiles.normalizePath(directoryToRemove));
                            publishProgress("info", parent, "");

                            // Percent is rounded to two decimals: currentIndex 3 of totalFiles 10
                            // plus copyLimit 2 gives 3/12*10000 = 2500, rounded, /100 = 25.0. The
                            // divisor counts both files and the copyLimit term, so removed
                            // directories advance the bar too; if totalFiles + copyLimit is zero
                            // the division yields NaN or Infinity instead of throwing.
                            double percent = Math.round((double) currentIndex / (double) (totalFiles + copyLimit) * 10000.0) / 100.0;
                            if (myfiles.destroyed && !isCancelled()) {
                                if (!myfiles.isPowerSaving(myfiles.appContext)) {
                                    publishProgress("proc", String.valueOf(percent));
                                }
                            }
                            logMessage("XXXYYY Adresář byl vymazán: " + String.valueOf(percent) + " - " + parent2);
                        }
                    }
                }
                catch (IOException e) {
                    // With skipExisting set, a failing path is remembered and the walk continues.
                    // Otherwise myfiles.destroyed is cleared, and every later step checks that
                    // flag, so the remaining deletion stops and errorPath and failed record the
                    // first failure.
                    if (skipExisting) {
                        if (processedPaths.indexOf(parent2) == -1) {
                            processedPaths.add(parent2);
                        }
                    }
                    else {
                        myfiles.destroyed = Boolean.FALSE;
                        errorPath = parent2;
                        failed = Boolean.TRUE;
                    }
                }
                catch (Exception ex) {
                    if (skipExisting) {
                        if (processedPaths.indexOf(parent2) == -1) {
                            processedPaths.add(parent2);
                        }
                    }
                    else {
                        myfiles.destroyed = Boolean.FALSE;
                        errorPath = parent2;
                        failed = Boolean.TRUE;
                    }
                }
            } 
            else {
                if (myfiles.destroyed) {
                    String extSelected = FilenameUtils.getExtension(parent2).toLowerCase();
                    boolean videoAllowed = false;
                    // A file is deleted only when no extension filter is set, when the filter is
                    // empty, or when its lowercased extension is one of the filter's values. Files
                    // outside the filter are skipped silently and not counted.
                    if (myfiles.selectedExtensions == null ||
                    (myfiles.selectedExtensions != null && (myfiles.selectedExtensions.size() == 0 || myfiles.selectedExtensions.containsValue(extSelected)))) videoAllowed = true;
                    if (videoAllowed) {
                        try {
                            long fileLength = 0;
                            FTPFile[] subFiles = null;
                            // The size is read before deleteFile, because after deletion it can no
                            // longer be listed. If the listing comes back empty, the file counts
                            // as zero bytes in bytesCopied.
                            if (myfiles.connectionController.isFile2(myfiles.connectionController.ftpClient, parent2) && processedPaths.indexOf(parent2) == -1) {
                                subFiles = myfiles.connectionController.ftpClient.listFiles(myfiles.normalizePath(parent2));
                                if (subFiles != null && subFiles.length > 0) fileLength = subFiles[0].getSize();
                                currentIndex++;
                                fileCount++;
                                bytesCopied = bytesCopied + fileLength;
                                // The delete path goes through toRemotePath, while listing and rmd
                                // use normalizePath, so the two path forms must stay consistent
                                // for the same entry.
                                myfiles.connectionController.ftpClient.deleteFile(myfiles.connectionController.toRemotePath(parent2));
                                publishProgress("info", parent, myfiles.getLastPathSegment(parent2));
                                double percent = Math.round((double) currentIndex / (double) (totalFiles + copyLimit) * 10000.0) / 100.0;
                                if (myfiles.destroyed && !isCancelled()) {
                                    if (!myfiles.isPowerSaving(myfiles.appContext)) {                                       
                                        publishProgress("proc", String.valueOf(percent));
                                    }
                                }
                                logMessage("XXXYYY Soubor byl vymazán: " + String.valueOf(percent) + " - " + parent2);
                            } 
                        }
                        catch (IOException e) {
                            if (skipExisting) {
                                if (processedPaths.indexOf(parent2) == -1) {
                                    processedPaths.add(parent2);
                                }
                            }
                            else {
                                myfiles.destroyed = Boolean.FALSE;
                                errorPath = parent2;
                                failed = Boolean.TRUE;
                            }
                        }
                        catch (Exception ex) {
                            if (skipExisting) {
                                if (processedPaths.indexOf(parent2) == -1) {
                                    processedPaths.add(parent2);
                                }
                            }
                            else {
                                myfiles.destroyed = Boolean.FALSE;
                                errorPath = parent2;
                                failed = Boolean.TRUE;
                            }
                        }
                    }
                }
            }
        }
    }
}
