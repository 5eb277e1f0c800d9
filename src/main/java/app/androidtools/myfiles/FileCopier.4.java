package app.androidtools.myfiles;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.util.ArrayList;

public class FileCopier {

    public static long copyLimit;
    public static long totalBytes;
    public static long totalDirs;
    public static long totalFiles;
    public static long currentBytes;
    public static long currentFiles;
    public static ScanTask currentTask;
    public AlertDialog.Builder dialogBuilder = null;
    public AlertDialog dialog = null;
    public int dirCount = 0;
    public int fileCount = 0;
    public long bytesCopied = 0L;
    public Boolean failed;
    public String errorPath;
    public Boolean skipExisting;
    public Boolean keepExisting;
    public ArrayList processedPaths;
    public ArrayList existingPaths;
    public ArrayList completedPaths;
    public Context context;
    public Activity activity;

    public static class CopyStats {
        public int fileCount;
        public int errorCount;
        public long fileBytes;
        public int dirCount;
        public long dirBytes;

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

    public class DeleteTask extends AsyncTask {

        public String errorMessage = "";
        public TextView infoText = null;
        public TextView messageText = null;
        public CheckBox checkBox = null;
        public TextView checkBoxText = null;
        public TextView pathText = null;
        public ProgressBar countProgress = null;
        public ImageView previewImage = null;
        public ProgressBar fileProgress = null;
        public int fileIndex = 0;
        public Bitmap bitmap = null;
        public ArrayList deleteInfoRows = null;
        public FileInfoAdapter deleteInfoAdapter = null;
        public ListView deleteInfoList = null;
        public boolean scanOnly;
        public int mode;

        public void showDeleteResult(Boolean result) {

            super.onPostExecute(result);
            myfiles.destroyed = Boolean.FALSE;
            if (result) {
                // Error toast
                if (this.errorMessage.length() > 0) {
                    myfiles.showCustomToast(myfiles.appContext.getResources().getDrawable(R.mipmap.warning), null, this.errorMessage, null);
                }
                // Reset dialog
                Dialog previousDialog = dialog;
                if (previousDialog != null && previousDialog.isShowing()) {
                    dialog.dismiss();
                }
                dialog = null;
                // Show dialog
                dialogBuilder = new AlertDialog.Builder(context);
                dialogBuilder.o(R.string.please_deleting_files);
                dialogBuilder.f(R.mipmap.icon);
                dialogBuilder.d(false);
                LayoutInflater inflater = activity.getLayoutInflater();
                String message = "";
                if (failed) {
                    dialogBuilder.f(R.mipmap.warning);
                    View dialogLayout = inflater.inflate(R.layout.message_skip_all, null);
                    infoText = (TextView) dialogLayout.findViewById(R.id.Text_Title);
                    messageText = (TextView) dialogLayout.findViewById(R.id.Text_Popis);
                    messageText.setAutoLinkMask(0);
                    dialogBuilder.p(myfiles.appContext.getString(R.string.error));
                    if (this.errorMessage.equals("")) {
                        infoText.setText(myfiles.appContext.getString(R.string.error));
                        messageText.setText(myfiles.appContext.getString(R.string.error_file_cannot_be_deleted) + "\n" + FileCopier.this.errorPath);
                    } else {
                        infoText.setText(this.errorMessage);
                        messageText.setText(myfiles.appContext.getString(R.string.error_file_cannot_be_deleted) + "\n" + FileCopier.this.errorPath);
                    }
                    checkBox = (CheckBox) dialogLayout.findViewById(R.id.Checkbox_preskocit_vse);
                    checkBoxText = (TextView) dialogLayout.findViewById(R.id.Text_preskocit_vse);
                    // The skip-all checkbox is shown only while files remain after this one:
                    // deleted files, already skipped paths and the current failing file are
                    // subtracted from the total. With 10 files, 6 deleted and 2 skipped, 10 - (6 +
                    // 2 + 1) = 1, so the box appears.
                    if (totalFiles - (fileCount + processedPaths.size() + 1) > 0L) {
                        checkBox.setChecked(false);
                        checkBoxText.setText(myfiles.appContext.getString(R.string.dialog_plati_pro_vsechny_ostatni));
                        checkBox.setVisibility(View.VISIBLE);
                        checkBoxText.setVisibility(View.VISIBLE);
                    } else {
                        checkBox.setVisibility(View.GONE);
                        checkBoxText.setVisibility(View.GONE);
                    }
                    dialogBuilder.q(dialogLayout);
                    // The skip button is offered only while the skipped paths do not yet cover
                    // every file; otherwise the dialog has a single close button.
                    if (totalFiles - processedPaths.size() > 0L) {
                        dialogBuilder.m(context.getResources().getString(R.string.dialog_skip_file),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        // The failing path is added at most once, so the skipped
                                        // count used in the summary never counts one path twice.
                                        if (processedPaths.indexOf(errorPath) == -1)
                                            processedPaths.add(errorPath);
                                        if (checkBox.isChecked())
                                            skipExisting = Boolean.TRUE;
                                        // Mode 1 resumes the delete after a skip and mode 2 after
                                        // close; both keep the current counters and lists, because
                                        // only mode 0 clears them.
                                        FileCopier.this.new DeleteTask(scanOnly, 1);
                                        dialog.cancel();
                                    }
                                });
                        dialogBuilder.j(context.getResources().getString(R.string.dialog_close),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        FileCopier.this.new DeleteTask(scanOnly, 2);
                                        dialog.cancel();
                                    }
                                });
                    } else {
                        dialogBuilder.m(context.getResources().getString(R.string.dialog_close),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });
                    }
                } else {
                    View dialogLayout = inflater.inflate(R.layout.message, null);
                    infoText = (TextView) dialogLayout.findViewById(R.id.Text_Title);
                    messageText = (TextView) dialogLayout.findViewById(R.id.Text_Popis);
                    messageText.setAutoLinkMask(0);
                    logMessage("XXXYYY -- Hotovo " + fileCount + " -- " + FileCopier.this.processedPaths.size() + " -- " + FileCopier.totalFiles);
                    // The operation counts as finished only when deleted plus skipped files equal
                    // the scanned total; any shortfall is reported as stopped, with a different
                    // icon, title and notification colour.
                    if ((fileCount + FileCopier.this.processedPaths.size()) == FileCopier.totalFiles) {
                        dialogBuilder.f(R.mipmap.ok);
                        dialogBuilder.p(myfiles.appContext.getString(R.string.finished_title));
                        infoText.setText(myfiles.appContext.getString(R.string.finished_deleted));
                        myfiles.progressNotificationBuilder.j(myfiles.appContext.getResources().getString(R.string.finished_title));
                        myfiles.progressNotificationBuilder.g(Color.rgb(0, 100, 200));
                        myfiles.progressNotificationBuilder.i(myfiles.appContext.getString(R.string.finished_deleted));
                    } else {
                        dialogBuilder.f(R.mipmap.stop);
                        dialogBuilder.p(myfiles.appContext.getString(R.string.finished_stopped));
                        infoText.setText(myfiles.appContext.getString(R.string.finished_stop_deleted));
                        myfiles.progressNotificationBuilder.j(myfiles.appContext.getResources().getString(R.string.finished_stopped));
                        myfiles.progressNotificationBuilder.g(ContextUtils.getColor(context, R.color.colorAccent));
                        myfiles.progressNotificationBuilder.i(myfiles.appContext.getString(R.string.finished_stop_deleted));
                    }
                    String resultString = "";
                    // Plurals are chosen in three ranges: exactly 1, 2 to 4, and 5 or more. A
                    // count of 0 leaves the directory line empty.
                    if (dirCount == 1)
                        resultString = myfiles.appContext.getResources().getString(R.string.adresar);
                    else if (dirCount > 1 && dirCount < 5)
                        resultString = myfiles.appContext.getResources().getString(R.string.adresaru).replace("DIRS", String.valueOf(dirCount));
                    else if (dirCount >= 5)
                        resultString = myfiles.appContext.getResources().getString(R.string.adresare).replace("DIRS", String.valueOf(dirCount));
                    if (scanOnly && myfiles.connectionController.getServer() != null) {
                        if (fileCount == 0)
                            message += myfiles.appContext.getString(R.string.finished_text_b_delte_server);
                        if (fileCount == 1)
                            message += myfiles.appContext.getString(R.string.finished_text_c_copy_server).replace("VEL_JED", myfiles.formatFileSize(myfiles.appContext, bytesCopied)).replace("NICKNAME", myfiles.connectionController.getServer().getNickname());
                        // In this range the message is assigned rather than appended, so any
                        // earlier text in the message is replaced. The other ranges append.
                        if (fileCount > 1 && fileCount < 5)
                            message = myfiles.appContext.getString(R.string.finished_text_d_copy_server).replace("SOUB", String.valueOf(fileCount)).replace("VEL_JED", myfiles.formatFileSize(myfiles.appContext, bytesCopied)).replace("NICKNAME", myfiles.connectionController.getServer().getNickname());
                        if (fileCount >= 5)
                            message += myfiles.appContext.getString(R.string.finished_text_e_copy_server).replace("SOUB", String.valueOf(fileCount)).replace("VEL_JED", myfiles.formatFileSize(myfiles.appContext, bytesCopied)).replace("NICKNAME", myfiles.connectionController.getServer().getNickname());
                    } else {
                        if (fileCount == 0)
                            message += myfiles.appContext.getString(R.string.finished_text_b_delte_server);
                        if (fileCount == 1)
                            message += myfiles.appContext.getString(R.string.finished_text_a_one).replace("VEL_JED", myfiles.formatFileSize(myfiles.appContext, bytesCopied));
                        if (fileCount > 1 && fileCount < 5)
                            message = myfiles.appContext.getString(R.string.finished_text_a_more_a).replace("SOUB", String.valueOf(fileCount)).replace("VEL_JED", myfiles.formatFileSize(myfiles.appContext, bytesCopied));
                        if (fileCount >= 5)
                            message += myfiles.appContext.getString(R.string.finished_text_a_more_b).replace("SOUB", String.valueOf(fileCount)).replace("VEL_JED", myfiles.formatFileSize(myfiles.appContext, bytesCopied));
                    }
                    // A skipped-files line is added only when at least one path was skipped, using
                    // the same 1, 2 to 4 and 5 or more ranges.
                    if (FileCopier.this.processedPaths.size() > 0) {
                        message += "\n";
                        if (FileCopier.this.processedPaths.size() == 1)
                            message += myfiles.appContext.getString(R.string.finished_text_one_skip);
                        if (FileCopier.this.processedPaths.size() > 1 && FileCopier.this.processedPaths.size() < 5)
                            message += myfiles.appContext.getString(R.string.finished_text_more_a_skip).replace("VYNECHANO", String.valueOf(FileCopier.this.processedPaths.size()));
                        if (FileCopier.this.processedPaths.size() >= 5)
                            message += myfiles.appContext.getString(R.string.finished_text_more_b_skip).replace("VYNECHANO", String.valueOf(FileCopier.this.processedPaths.size()));
                    }
                    // The result is trimmed so that an empty directory line or message does not
                    // leave blank lines at the edges.
                    resultString = myfiles.appContext.getString(R.string.error_current_result_deleted) + "\n" + resultString + "\n" + message;
                    messageText.setText(resultString.trim());
                    // Add layout
                    dialogBuilder.q(dialogLayout);
                    dialogBuilder.m(context.getResources().getString(R.string.dialog_ok),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    // Open location
                                    openLocation(true, !scanOnly);
                                    dialog.cancel();
                                    // The counter is raised before the ad and refresh call, so
                                    // that call sees the updated value.
                                    myfiles.elapsedTime += 1L;
                                    myfiles.showAdAndRefresh();
                                }
                            });
                }
                dialog = dialogBuilder.a();
                dialog.show();
                // Below API 33 no permission is needed, from API 33 on notifications need the granted permission
                if (Build.VERSION.SDK_INT < 33 || Build.VERSION.SDK_INT >= 33 && ContextUtils.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
                    // The notification is posted only while the app has no permission flag set,
                    // with both the builder and the manager present.
                    if (((myfiles) context).notificationBuilder != null && ((myfiles) context).notificationManager != null && !((myfiles) context).hasPermission) {
                        // Show notification
                        Notification notification = myfiles.progressNotificationBuilder.b();
                        // Auto-cancel lets a tap on the notification dismiss it.
                        notification.flags |= Notification.FLAG_AUTO_CANCEL;
                        // Id 123 is the same id used for progress updates, so the final
                        // notification replaces the progress one.
                        myfiles.notificationManager.notify(123, notification);
                    }
                }
            }
        }

        public void updateDeleteProgress(String... progress) {

            super.onProgressUpdate(progress);
            // The dialog is shown again here when it was hidden while the activity was flagged
            // destroyed, so progress stays visible after returning.
            if (myfiles.hasPermission && myfiles.destroyed && !dialog.isShowing()) {
                dialog.show();
            }
            if (progress != null && progress.length > 0) {
                // Check update status
                String status = progress[0];
                // Mode 0 only collects what is about to be deleted and asks for confirmation; mode
                // 1 reports the actual delete.
                if (mode == 0) {
                    if (status.equals("info-count-file")) {
                        countProgress.setVisibility(View.VISIBLE);
                    } else if (!status.equals("start")) {
                        if (status.equals("dell-info")) {
                            logMessage("XXXYYY dell-info " + progress[1]);
                            String dir = progress[1];
                            String nextPath = progress[2];
                            // The fourth progress value is the text "true" or "false"; a thumbnail
                            // is decoded only when it is not "true".
                            boolean isThumbnail = progress[3].equals("true");
                            infoText.setText(myfiles.appContext.getString(R.string.are_you_really_sure));
                            this.bitmap = null;
                            if (!isThumbnail) {
                                // The thumbnail is decoded when scanning only, or when a
                                // connection source is active.
                                if (scanOnly || !scanOnly && myfiles.connectionController.getActiveSource() != null) {
                                    File file = new File(nextPath);
                                    this.bitmap = decodeThumbnail(FileCopier.this, file);
                                }
                            }
                            deleteInfoRows.add(new FileInfoRow(dir, this.bitmap, Boolean.valueOf(isThumbnail)));
                            deleteInfoAdapter.notifyDataSetChanged();
                            messageText.setText(myfiles.appContext.getString(R.string.do_you_really_wand));
                            // The confirmation text uses the scanned totals, not the running
                            // counters, with the same 1, 2 to 4 and 5 or more plural ranges.
                            String dirsText = totalDirs == 1L ? myfiles.appContext.getResources().getString(R.string.adresar)
                                    : totalDirs > 1L && totalDirs < 5L
                                    ? myfiles.appContext.getResources().getString(R.string.adresaru)
                                    .replace("DIRS", String.valueOf(totalDirs))
                                    : totalDirs >= 5L
                                    ? myfiles.appContext.getResources().getString(R.string.adresare)
                                    .replace("DIRS", String.valueOf(totalDirs)) : "";
                            String filesText = totalFiles == 1L
                                    ? myfiles.appContext.getResources().getString(R.string.finished_text_a_one)
                                    .replace("VEL_JED", myfiles.formatFileSize(myfiles.appContext, totalBytes))
                                    : totalFiles > 1L && totalFiles < 5L
                                    ? myfiles.appContext.getResources().getString(R.string.finished_text_a_more_a)
                                    .replace("SOUB", String.valueOf(totalFiles))
                                    .replace("VEL_JED", myfiles.formatFileSize(myfiles.appContext, totalBytes))
                                    : totalFiles >= 5L
                                    ? myfiles.appContext.getResources().getString(R.string.finished_text_a_more_b)
                                    .replace("SOUB", String.valueOf(totalFiles))
                                    .replace("VEL_JED", myfiles.formatFileSize(myfiles.appContext, totalBytes)) : "";
                            // The joined directory and file lines are trimmed, so an empty part
                            // leaves no stray line.
                            messageText.setText(messageText.getText() + "\n" + String.valueOf(dirsText + "\n" + filesText).trim());
                        } else if (status.equals("konec-infa")) {
                            countProgress.setVisibility(View.GONE);
                        }
                    }
                }
                // DELETE
                if (mode == 1) {
                    if (status.equals("info-count-file")) {
                        infoText.setText(myfiles.appContext.getString(R.string.Loading_text));
                        countProgress.setVisibility(View.VISIBLE);
                        messageText.setText("");
                    } else if (status.equals("start")) {
                        infoText.setText(myfiles.appContext.getString(R.string.please_deleting_files));
                        countProgress.setVisibility(View.GONE);
                        messageText.setText("");
                    } else if (status.equals("info")) {
                        infoText.setText(myfiles.appContext.getString(R.string.please_deleting_files));
                        countProgress.setVisibility(View.GONE);
                        String rootPath = progress[1];
                        String nextPath = progress[2];
                        if (bitmap != null) {
                            previewImage.setImageBitmap(bitmap);
                            previewImage.setVisibility(View.VISIBLE);
                        } else {
                            previewImage.setVisibility(View.GONE);
                        }
                        // The position shown is the running file index over the scanned total file
                        // count.
                        pathText.setText(rootPath + File.separator + nextPath + myfiles.appLabel + fileIndex + "/" + totalFiles);
                        fileProgress.setVisibility(View.VISIBLE);
                        pathText.setVisibility(View.VISIBLE);
                    } else if (status.equals("proc")) {
                        Double percent = Double.valueOf(progress[1]);
                        double doubleValue = percent;
                        // A value of exactly 0 or 100 is shown without decimals. Any other value
                        // gets two decimals with a comma, so 42.5 is shown as "42,50".
                        String percentValue = doubleValue == 0.0 ? "0"
                                : doubleValue == 100.0 ? "100" : String.format("%.2f", percent).replace(".", ",");
                        percentValue = myfiles.appLabel + percentValue + " %";
                        messageText.setText(myfiles.appContext.getString(R.string.Total) + percentValue);
                        // Progress bars take whole numbers, so the percentage is rounded; 42.5
                        // becomes 43.
                        fileProgress.setProgress((int) Math.round(doubleValue));
                        TextView totalView = ((myfiles) context).createDirMessage;
                        if (totalView != null) {
                            totalView.setText(myfiles.appContext.getString(R.string.Total) + percentValue);
                        }
                        if (Build.VERSION.SDK_INT < 33 || Build.VERSION.SDK_INT >= 33 && ContextUtils.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
                            if (((myfiles) context).notificationBuilder != null && ((myfiles) context).notificationManager != null && !((myfiles) context).hasPermission) {
                                long currentTimeMillis = System.currentTimeMillis();
                                // Notification updates are limited to one every 500 ms, so
                                // frequent progress events do not flood the notification manager.
                                if (currentTimeMillis - ((myfiles) context).notificationTime > 500L) {
                                    ((myfiles) context).notificationBuilder.i(myfiles.appContext.getString(R.string.Total) + percentValue);
                                    // A failure while setting progress is ignored, so the text
                                    // update is still posted.
                                    try {
                                        ((myfiles) context).notificationBuilder.p(100, Math.round((float) doubleValue), false);
                                    } catch (Exception e) {
                                    }
                                    Notification notification = ((myfiles) context).notificationBuilder.b();
                                    // Only-alert-once stops repeated updates to the same
                                    // notification from alerting the user again.
                                    notification.flags |= Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONLY_ALERT_ONCE;
                                    ((myfiles) context).notificationManager.notify(123, notification);
                                    ((myfiles) context).notificationTime = System.currentTimeMillis();
                                }
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void onPostExecute(Object result) {
            showDeleteResult((Boolean) result);
        }

        @Override
        public void onProgressUpdate(Object[] progress) {
            updateDeleteProgress((String[]) progress);
        }
    }

    public class CopyTask extends AsyncTask {

        public String errorMessage = "";
        public TextView infoText = null;
        public TextView messageText = null;
        public CheckBox checkBox = null;
        public TextView checkBoxText = null;
        public TextView pathText = null;
        public TextView percentText = null;
        public ProgressBar countProgress = null;
        public ImageView previewImage = null;
        public ProgressBar fileProgress = null;
        public ProgressBar totalProgress = null;
        public int fileIndex = 0;
        public Bitmap bitmap = null;
        public boolean cancellable;
        public int mode;

        /**
         * Builds and shows the progress dialog. Mode 0 starts a new run and resets every counter
         * and path list. Mode 2 restarts with the destroyed flag cleared. Other modes keep the
         * current state.
         */
        public CopyTask(boolean cancellable, int mode) {

            // Reset destroy status
            myfiles.destroyed = Boolean.TRUE;
            failed = Boolean.FALSE;
            errorPath = "";
            this.errorMessage = "";
            // Create dialog
            dialogBuilder = new AlertDialog.Builder(context);
            dialogBuilder.o(R.string.please_copying_files);
            dialogBuilder.f(R.mipmap.icon);
            dialogBuilder.d(false);
            View dialogLayout = activity.getLayoutInflater().inflate(R.layout.dialog, null);
            infoText = (TextView) dialogLayout.findViewById(R.id.TextInfo);
            messageText = (TextView) dialogLayout.findViewById(R.id.TextTotal_all);
            previewImage = (ImageView) dialogLayout.findViewById(R.id.Image_preview);
            previewImage.setVisibility(View.GONE);
            dialogBuilder.p(myfiles.appContext.getResources().getString(R.string.please_copying_files));
            countProgress = (ProgressBar) dialogLayout.findViewById(R.id.progressBar_please_wait);
            countProgress.setVisibility(View.GONE);
            pathText = (TextView) dialogLayout.findViewById(R.id.TextProgess1);
            percentText = (TextView) dialogLayout.findViewById(R.id.TextProgess2);
            fileProgress = (ProgressBar) dialogLayout.findViewById(R.id.ProgressBar1);
            totalProgress = (ProgressBar) dialogLayout.findViewById(R.id.ProgressBar2);
            // Both bars run from 0 to 100, so progress values are percentages.
            fileProgress.setMin(0);
            totalProgress.setMin(0);
            fileProgress.setMax(100);
            totalProgress.setMax(100);
            // Set value
            pathText.setText("");
            percentText.setText("");
            fileProgress.setProgress(0);
            totalProgress.setProgress(0);
            pathText.setVisibility(View.GONE);
            percentText.setVisibility(View.GONE);
            fileProgress.setVisibility(View.GONE);
            totalProgress.setVisibility(View.GONE);
            // Add layout
            dialogBuilder.q(dialogLayout);
            dialogBuilder.i(context.getResources().getString(R.string.dialog_stop),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            // Stop clears the flag before cancelling, so the background work can
                            // see that it should end.
                            myfiles.destroyed = Boolean.FALSE;
                            dialog.cancel();
                        }
                    });
            dialogBuilder.m(context.getResources().getString(R.string.dialog_minimalize),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            ((myfiles) context).moveTaskToBack(true);
                        }
                    });
            dialog = dialogBuilder.a();
            dialog.show();
            this.fileIndex = 0;
            this.cancellable = cancellable;
            this.mode = mode;
            // Only a fresh start clears the skip and keep choices and the lists; a resumed run
            // keeps them so earlier skips still count.
            if (mode == 0) {
                skipExisting = Boolean.FALSE;
                keepExisting = Boolean.FALSE;
                processedPaths.clear();
                existingPaths.clear();
                completedPaths.clear();
                dirCount = 0;
                fileCount = 0;
                bytesCopied = 0L;
            }
            // Restart copy
            if (mode == 2) {
                myfiles.destroyed = Boolean.FALSE;
            }
        }

        @Override
        public Object doInBackground(Object[] params) {
            return copyInBackground((Void[]) params);
        }
    }
}
