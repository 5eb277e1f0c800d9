package app.androidtools.myfiles;

import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import java.util.ArrayList;

public class FileCopier {
  public static long totalFiles;
  public static long totalItems;
  public static long totalBytes;
  public static long currentBytes;
  public int dirCount;
  public int fileCount;
  public long bytesCopied;
  public Context context;
  public ArrayList completedPaths;
  public Boolean failed;
  public String errorPath;
  public ArrayList existingPaths;
  public ArrayList processedPaths;
  public Boolean keepExisting;
  public Boolean skipExisting;
  public static long copyLimit;

  public static ScanTask currentTask;

  public androidx.appcompat.app.AlertDialog.Builder dialogBuilder = null;
  public androidx.appcompat.app.AlertDialog dialog = null;

  public Activity activity;

  public static class CopyStats {
    public int fileCount;
    public long fileBytes;
    public int dirCount;
    public long dirBytes;
    public int errorCount;

    /**
     * addItem counts directories, and addFile counts files. Both are synchronized so that counts
     * from several threads are not lost.
     */
    public synchronized void addItem(long fileSize) {
      dirCount += 1;
      dirBytes += fileSize;
    }

    public synchronized void addFile(long fileSize) {
      fileCount += 1;
      fileBytes += fileSize;
    }

    public synchronized void addError() {
      errorCount += 1;
    }
  }


  public class CopyTask extends AsyncTask {
    public TextView titleView = null;
    public TextView messageView = null;
    public CheckBox checkBox = null;
    public TextView titleView2 = null;
    public TextView pathView = null;
    public TextView percentView = null;
    public ProgressBar progressBar = null;
    public ImageView iconView = null;
    public ProgressBar totalProgress = null;
    public ProgressBar fileProgress = null;
    public Bitmap thumbnail = null;
    public String errorMessage = "";

    public int processedCount = 0;

    public int retryCount;
    public boolean active;


    public final String escapePath(String path) {
      // Spaces and hyphens are escaped with a backslash. For example, "a b-c" becomes "a\ b\-c".
      path = path.replaceAll(" ", "\\" + " ");
      path = path.replaceAll("-", "\\" + "-");
      return path;
    }


    public final void publishCopyProgress(Double percent, int processedCount) {
      publishProgress(new String[]{String.valueOf(processedCount), String.valueOf(percent)});
    }

    public final void publishDirProgress(Double percent, int processedCount) {
      publishProgress(new String[]{String.valueOf(processedCount), String.valueOf(percent)});
    }

    public final void publishTotalProgress(Double percent, int processedCount) {
      publishProgress(new String[]{String.valueOf(processedCount), String.valueOf(percent)});
    }

    public final void publishFileProgress(Double percent, int processedCount) {
      publishProgress(new String[]{String.valueOf(processedCount), String.valueOf(percent)});
    }


    @Override
    public void onProgressUpdate(Object[] p) {
      showProgress((String[]) p);
    }

    public void showProgress(String... values) {
      super.onProgressUpdate(values);
      if (myfiles.hasPermission) {
        if (myfiles.destroyed) {
          // While myfiles.destroyed is set and hasPermission holds, each progress update brings
          // the dialog back on screen if it was hidden.
          if (!dialog.isShowing()) {
            dialog.show();
          }
        }
      }
      if (values != null) {
        if (values.length > 0) {
          String id = values[0];
          if (id.equals("info-count-file")) {
            titleView.setText(myfiles.appContext.getString(R.string.Loading_text));
            progressBar.setVisibility(View.VISIBLE);
            messageView.setText("");
          } else if (id.equals("start")) {
            titleView.setText(myfiles.appContext.getString(R.string.please_copying_files));
            progressBar.setVisibility(View.GONE);
            messageView.setText("");
          } else if (id.equals("info")) {
            titleView.setText(myfiles.appContext.getString(R.string.please_copying_files));
            progressBar.setVisibility(View.GONE);
            String percentage = values[1];
            String message = values[2];
            if (thumbnail != null) {
              iconView.setImageBitmap(thumbnail);
              iconView.setVisibility(View.VISIBLE);
            } else {
              iconView.setVisibility(View.GONE);
            }
            pathView.setText(message);
            percentView.setText(percentage + myfiles.appLabel + processedCount + "/" + totalFiles);
            totalProgress.setVisibility(View.VISIBLE);
            fileProgress.setVisibility(View.VISIBLE);
            pathView.setVisibility(View.VISIBLE);
            percentView.setVisibility(View.VISIBLE);
          } else {
            // Any id other than the three named markers is read as a progress pair: values[0] is
            // an integer and values[1] a percentage. All publish*Progress helpers send this shape.
            int progress = Integer.valueOf(values[0]);
            totalProgress.setProgress(progress);
            double percentComplete = Double.valueOf(values[1]);
            String percent = "0";
            if (percentComplete == 0) {
              percent = "0";
            } else if (percentComplete == 100) {
              percent = "100";
            } else {
              // Values between 0 and 100 are shown with two decimals and a comma separator. For
              // example, 42.5 becomes "42,50". The exact values 0 and 100 are shown as whole
              // numbers.
              percent = String.format("%.2f", percentComplete).replace(".",",");
            }
            String text = myfiles.appLabel + percent + " %";
            messageView.setText(myfiles.appContext.getString(R.string.Total) + text);
            // The file bar takes the rounded percentage, while totalProgress takes the integer in
            // values[0].
            fileProgress.setProgress((int) Math.round(percentComplete));
            if (myfiles.createDirMessage != null) {
              myfiles.createDirMessage.setText(myfiles.appContext.getString(R.string.Total) + text);
            }

            // Posting notifications needs the runtime POST_NOTIFICATIONS grant only from API 33
            // up, and a result of 0 means granted. Below 33 the notification is posted with no
            // check.
            if (Build.VERSION.SDK_INT < 33 || (Build.VERSION.SDK_INT >= 33 && PermissionChecker.checkPermission(context, "android.permission.POST_NOTIFICATIONS") == 0)) {
              if (myfiles.notificationBuilder != null && myfiles.notificationManager != null) {
                if (!myfiles.hasPermission) {
                  // update the progress notification at most every 500 ms
                  if (System.currentTimeMillis() - myfiles.notificationTime > 500) {
                    myfiles.notificationBuilder.i(myfiles.appContext.getString(R.string.Total) + text);
                    try {
                      // Any exception from setting notification progress is ignored, so a failed
                      // progress update never stops the copy display.
                      myfiles.notificationBuilder.p(100, Math.round((float) percentComplete), false);
                    } catch (Exception e) {}
                    Notification notification = myfiles.notificationBuilder.b();
                    notification.flags |= Notification.FLAG_ONLY_ALERT_ONCE | Notification.FLAG_AUTO_CANCEL;
                    myfiles.notificationManager.notify(123, notification);

                    myfiles.notificationTime = System.currentTimeMillis();
                  }
                }
              }
            }
          }
        }
      }
    }


    @Override
    public void onPostExecute(Object p) {
      showResult((Boolean) p);
    }

    public void showResult(Boolean result) {
      super.onPostExecute(result);
      // The destroyed flag is cleared first, so progress updates from a later task do not reopen
      // this dialog.
      myfiles.destroyed = false;

      if (errorMessage.length() > 0) {
        Drawable icon = myfiles.appContext.getResources().getDrawable(R.mipmap.warning);
        myfiles.showCustomToast(icon, null, errorMessage, null);
      }

      // Any earlier dialog is dismissed before a new one is built, so only one result dialog is
      // shown at a time.
      if (dialog != null) {
        if (dialog.isShowing()) {
          dialog.dismiss();
        }
      }
      dialog = null;
      dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(context);
      dialogBuilder.o(R.string.please_copying_files);
      dialogBuilder.f(R.mipmap.icon);
      dialogBuilder.d(false);

      LayoutInflater inflater = activity.getLayoutInflater();
      String s;
      View content;
      if (failed) {
        dialogBuilder.f(R.mipmap.warning);
        content = inflater.inflate(R.layout.message_skip_all, null);
        titleView = (TextView) content.findViewById(R.id.Text_Title);
        messageView = (TextView) content.findViewById(R.id.Text_Popis);
        messageView.setAutoLinkMask(0);
        dialogBuilder.p(myfiles.appContext.getString(R.string.error));
        myfiles.progressNotificationBuilder.j(myfiles.appContext.getResources().getString(R.string.error));
        myfiles.progressNotificationBuilder.g(PermissionChecker.getColor(context, R.color.colorAccent));
        if (errorMessage.equals("")) {
          titleView.setText(myfiles.appContext.getString(R.string.error));
          messageView.setText(myfiles.appContext.getString(R.string.error_file_already_exists) + "\n" + errorPath);
          myfiles.progressNotificationBuilder.i(myfiles.appContext.getString(R.string.error_file_already_exists) + "\n" + errorPath);
        } else {
          titleView.setText(errorMessage);
          messageView.setText(myfiles.appContext.getString(R.string.error_cannot_copy_file_exist) + "\n" + errorPath);
          myfiles.progressNotificationBuilder.i(myfiles.appContext.getString(R.string.error_file_already_exists) + "\n" + errorPath);
        }

        checkBox = (CheckBox) content.findViewById(R.id.Checkbox_preskocit_vse);
        titleView2 = (TextView) content.findViewById(R.id.Text_preskocit_vse);
        // files still left after the current one
        long pendingCount = (totalFiles - (completedPaths.size() + processedPaths.size() + 1));
        if (pendingCount > 0) {
          checkBox.setChecked(false);
          titleView2.setText(myfiles.appContext.getString(R.string.dialog_plati_pro_vsechny_ostatni));
          checkBox.setVisibility(View.VISIBLE);
          titleView2.setVisibility(View.VISIBLE);
        } else {
          checkBox.setVisibility(View.GONE);
          titleView2.setVisibility(View.GONE);
        }

        dialogBuilder.q(content);

        // This count leaves out the extra 1, so the failed file still counts as pending. The
        // dialog then offers overwrite, skip and close when this file is the last one, and only a
        // plain close button when nothing is left at all.
        pendingCount = (totalFiles - (completedPaths.size() + processedPaths.size()));
        if (pendingCount > 0) {
          // A non-empty errorMessage means the copy itself failed rather than hitting an existing
          // target, so overwriting is not offered.
          if (errorMessage.equals("")) {
            dialogBuilder.i(context.getResources().getString(R.string.dialog_overwrite_file), new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int buttonId) {
                // Adding errorPath only when it is absent keeps the list free of duplicates. The
                // list sizes feed the pending and finished counts.
                if (existingPaths.indexOf(errorPath) == -1) {
                  existingPaths.add(errorPath);
                }
                if (checkBox.isChecked()) {
                  // A checked box turns the choice into a standing rule for the rest of the run,
                  // so later conflicts are not asked about again.
                  keepExisting = true;
                }
                // The second argument tells copyFiles how to resume: 1 after an overwrite or skip,
                // and 2 when the user closes.
                copyFiles(active, 1);
                dialog.cancel();
              }
            });
          }

          dialogBuilder.m(context.getResources().getString(R.string.dialog_skip_file), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int buttonId) {
              // The skip is recorded once per path. processedPaths counts toward completion and
              // the skip summary, so a duplicate entry would inflate both.
              if (processedPaths.indexOf(errorPath) == -1) {
                processedPaths.add(errorPath);
              }
              if (checkBox.isChecked()) {
                skipExisting = true;
              }
              copyFiles(active, 1);
              dialog.cancel();
            }
          });

          dialogBuilder.j(context.getResources().getString(R.string.dialog_close), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int buttonId) {
              copyFiles(active, 2);
              dialog.cancel();
            }
          });

        } else {
          dialogBuilder.m(context.getResources().getString(R.string.dialog_close), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int buttonId) {
              dialog.cancel();
            }
          });
        }

      } else {


        content = inflater.inflate(R.layout.message, null);
        titleView = (TextView) content.findViewById(R.id.Text_Title);
        messageView = (TextView) content.findViewById(R.id.Text_Popis);
        messageView.setAutoLinkMask(0);

        // All files are counted as finished only when copied plus skipped equals totalFiles. Any
        // shortfall is reported as a stopped copy.
        if ((completedPaths.size() + processedPaths.size()) == totalFiles) {
          dialogBuilder.f(R.mipmap.ok);
          dialogBuilder.p(myfiles.appContext.getString(R.string.finished_title));
          titleView.setText(myfiles.appContext.getString(R.string.finished_copying));
          myfiles.progressNotificationBuilder.j(myfiles.appContext.getResources().getString(R.string.finished_title));
          myfiles.progressNotificationBuilder.g(Color.rgb(0, 100, 200));
          myfiles.progressNotificationBuilder.i(myfiles.appContext.getString(R.string.finished_copying));
        } else {
          dialogBuilder.f(R.mipmap.stop);
          dialogBuilder.p(myfiles.appContext.getString(R.string.finished_stopped));
          titleView.setText(myfiles.appContext.getString(R.string.finished_stop_copying));
          myfiles.progressNotificationBuilder.j(myfiles.appContext.getResources().getString(R.string.finished_stopped));
          myfiles.progressNotificationBuilder.g(PermissionChecker.getColor(context, R.color.colorAccent));
          myfiles.progressNotificationBuilder.i(myfiles.appContext.getString(R.string.finished_stop_copying));
        }

        s = "";
        String folders = "";
        // Folder and file wording picks a string by count: one, two to four, or five and more. A
        // count of zero leaves the folder line empty.
        if (dirCount == 1) {
          folders = myfiles.appContext.getResources().getString(R.string.adresar);
        } else if (dirCount > 1 && dirCount < 5) {
          folders = myfiles.appContext.getResources().getString(R.string.adresaru).replace("DIRS", String.valueOf(dirCount));

        } else if (dirCount >= 5) {
          folders = myfiles.appContext.getResources().getString(R.string.adresare).replace("DIRS", String.valueOf(dirCount));
        }

        if (active && myfiles.connectionController.getActiveServer() != null) {
          if (fileCount == 0) {
            s += myfiles.appContext.getString(R.string.finished_text_b_copy_server);
          }
          if (fileCount == 1) {
            s += myfiles.appContext.getString(R.string.finished_text_c_copy_server).replace("VEL_JED", myfiles.formatFileSize(myfiles.appContext, bytesCopied)).replace("NICKNAME", myfiles.connectionController.getActiveServer().getNickname());
          }
          // These lines assign with "=" where the neighbouring branches use "+=". Because the
          // fileCount branches exclude each other, s is still empty at this point and the result
          // is the same.
          if (fileCount > 1 && fileCount < 5) {
            s = myfiles.appContext.getString(R.string.finished_text_d_copy_server).replace("SOUB", String.valueOf(fileCount)).replace("VEL_JED", myfiles.formatFileSize(myfiles.appContext, bytesCopied)).replace("NICKNAME", myfiles.connectionController.getActiveServer().getNickname());
          }
          if (fileCount >= 5) {
            s += myfiles.appContext.getString(R.string.finished_text_e_copy_server).replace("SOUB", String.valueOf(fileCount)).replace("VEL_JED", myfiles.formatFileSize(myfiles.appContext, bytesCopied)).replace("NICKNAME", myfiles.connectionController.getActiveServer().getNickname());
          }
        } else {
          if (fileCount == 0) {
            s += myfiles.appContext.getString(R.string.finished_text_b_copy_server);
          }
          if (fileCount == 1) {
            s += myfiles.appContext.getString(R.string.finished_text_a_one).replace("VEL_JED", myfiles.formatFileSize(myfiles.appContext, bytesCopied));
          }
          if (fileCount > 1 && fileCount < 5) {
            s = myfiles.appContext.getString(R.string.finished_text_a_more_a).replace("SOUB", String.valueOf(fileCount)).replace("VEL_JED", myfiles.formatFileSize(myfiles.appContext, bytesCopied));
          }
          if (fileCount >= 5) {
            s += myfiles.appContext.getString(R.string.finished_text_a_more_b).replace("SOUB", String.valueOf(fileCount)).replace("VEL_JED", myfiles.formatFileSize(myfiles.appContext, bytesCopied));
          }
        }


        if (processedPaths.size() > 0) {
          s += "\n";
          if (processedPaths.size() == 1) {
              s += myfiles.appContext.getString(R.string.finished_text_one_skip);
          }
          if (processedPaths.size() > 1 && processedPaths.size() < 5) {
            s += myfiles.appContext.getString(R.string.finished_text_more_a_skip).replace("VYNECHANO", String.valueOf(processedPaths.size()));
          }
          if (processedPaths.size() >= 5) {
            s += myfiles.appContext.getString(R.string.finished_text_more_b_skip).replace("VYNECHANO", String.valueOf(processedPaths.size()));
          }
        }

        // The result header and folder line are put in front of the file and skip text. trim()
        // drops the blank line left when folders is empty.
        s = myfiles.appContext.getString(R.string.error_current_result) + "\n" + folders + "\n" + s;

        messageView.setText(s.trim());
        dialogBuilder.q(content);

        dialogBuilder.m(context.getResources().getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int buttonId) {
            openLocation(false, active);
            dialog.cancel();
            myfiles.elapsedTime++;
            // The share dialog is tried on every finish when adsDisabled is set, and otherwise
            // only after more than 10 finishes. The early return skips the rating dialog while the
            // help dialog is being shown.
            if ((myfiles.elapsedTime > 0 && myfiles.adsDisabled) || (myfiles.elapsedTime > 10 && !myfiles.adsDisabled)) {
              if (myfiles.showShareDialog) {
                if (myfiles.helpDialog != null) {
                  if (!myfiles.helpDialog.isShowing()) {
                    myfiles.helpDialog.show();
                    return;
                  }
                }
              }
            }
            myfiles.showRatingDialog();
          }
        });
      }

      // The dialog is rebuilt on every result, so titleView, messageView and checkBox are rebound
      // to the new content view before it is shown.
      dialog = dialogBuilder.a();
      dialog.show();

      // The final notification keeps the same id, 123, as the progress updates, so it replaces the
      // progress notification instead of adding a second one.
      if ((Build.VERSION.SDK_INT < 33) || (Build.VERSION.SDK_INT >= 33 && PermissionChecker.checkPermission(context, "android.permission.POST_NOTIFICATIONS") == 0)) {
        if (myfiles.notificationBuilder != null && myfiles.notificationManager != null) {
          if (!myfiles.hasPermission) {
            Notification notification = myfiles.progressNotificationBuilder.b();
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            myfiles.notificationManager.notify(123, notification);
          }
        }
      }
    }
  }
}
