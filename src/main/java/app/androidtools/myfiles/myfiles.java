package app.androidtools.myfiles;

import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.Formatter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.io.FilenameUtils;

/**
 * The main screen: the local panel above, the lower panel below (a saved connection, or the list
 * of saved connections with their editor), and the buttons of the file jobs between them.
 */
public class myfiles extends AppCompatActivity {

    /**
     * This is the activity itself, set in onCreate. The static helpers use it for dialogs, toasts
     * and strings, and AlertDialog needs an activity context.
     */
    public static Context appContext;
    /** True while a background scan, copy or delete runs; clearing it stops that work. */
    public static boolean jobRunning;
    /**
     * These back the lower and upper panels. The adapters hold these same lists, so they are
     * cleared in place and never replaced.
     */
    public static ArrayList<FileItem> computerDirItems = new ArrayList<>();
    public static ArrayList<FileItem> dirItems = new ArrayList<>();
    /** Extension filter: empty means every file; values are lower-case extensions without a dot. */
    public static Map<String, String> selectedExtensions = new HashMap<>();
    public static ArrayList<ConnectionInfo> connections = new ArrayList<>();
    public static String rootPath;
    public static String selectedDirectory;
    /** Free bytes on the local storage that receives a copy. */
    public static long freeSpace;
    public static String[] actionNames = {"", "new folder", "copy", "rename", "delete"};
    public static String currentAction = "";
    /** Separator between two parts of a text. */
    public static String textSeparator = " - ";
    /** True once the settings password was given: the connection rows show their users. */
    public static boolean settingsUnlocked;
    public static String connectionPassword = "";
    /** A password asked for once, used by the next connect of a connection saved without one. */
    public static String pendingPassword;
    public static long consentExpiry;
    public static Object adManager;
    public static boolean adsDisabled;
    public static boolean showShareDialog;
    /** Finished jobs whose result was confirmed. */
    public static long finishedJobs;
    /** 0 or -1: the connection rows offer connect; 2: the editor marks the selected row. */
    public static int currentMode;
    /**
     * -1 means no saved connection is selected in the editor.
     */
    public static int selectedPosition = -1;
    public static int selectedProtocol;
    public static int selectedPort;
    public static boolean selectedSmb2;
    public static boolean darkTheme;
    /** True while the activity is in the foreground. */
    public static boolean inForeground;
    /** Least time between two progress reports of a transfer, in ms. */
    public static long progressInterval = 250;
    public static long notificationTime;
    /** True when the selection buttons act on the local panel. */
    public static boolean topPanelActive = true;

    public static AppState connectionController;
    public static FileCopier fileCopier;
    public static ConnectionListAdapter adapter;
    public static FileListAdapter localDirAdapter;
    public static FileListAdapter2 computerDirAdapter;
    public static NotificationCompat.Builder notificationBuilder;
    public static NotificationCompat.Builder progressNotificationBuilder;
    public static NotificationManager notificationManager;
    public static AlertDialog dialog;
    public static Dialog helpDialog;

    public static ImageView computerDirIcon;
    public static TextView computerDirInfoText;
    public static View computerDirInfoView;
    public static View computerDirListLayout;
    public static SwipeRefreshLayout computerDirSwipeRefresh;
    public static RecyclerView localDirList;
    public static RecyclerView computerDirList;
    public static TextView helpText;
    public static View helpProgress;
    public static ProgressBar busyBar;
    public static View actionBarLayout;
    public static View bottomLayout;
    public static TextView totalProgressText;
    public static TextView connectionStatusText;
    public static Spinner protocolSpinner;
    public static EditText nameInput, pathInput, addressField, addressField2, userInput, passwordInput, portInput;
    public static EditText passwordDialogInput;
    public static CompoundButton hiddenSwitch, smb2Switch;
    public static Button removeConnectionButton, updateConnectionButton;
    public static Button copyButton, deleteButton, renameButton, newFolderButton;

    public FileSystemHelper fileSystem;
    public ConsentSdk consentManager = new ConsentSdk();
    /**
     * One year in ms: 365 * 24 * 3600 * 1000 = 31,536,000,000. That is beyond int range, hence the
     * long literal.
     */
    public long consentTimeout = 365L * 24 * 3600 * 1000;
    /**
     * Thirty days in ms is 2,592,000,000, which is also beyond the int maximum of 2,147,483,647.
     */
    public long cacheMaxAge = 30L * 24 * 3600 * 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is set first, because the code below and the static helpers use it.
        appContext = this;
        // This clears a flag that an earlier instance of the activity may have left in the static
        // field.
        jobRunning = false;
        setContentView(R.layout.main);
        rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        // The upper panel starts at the storage root.
        selectedDirectory = rootPath;

        computerDirIcon = findViewById(R.id.computer_dir_icon);
        computerDirInfoText = findViewById(R.id.computer_dir_text);
        computerDirInfoView = findViewById(R.id.computer_dir_info);
        computerDirListLayout = findViewById(R.id.computer_dir_layout);
        computerDirSwipeRefresh = findViewById(R.id.computer_dir_refresh);
        helpText = findViewById(R.id.help_text);
        helpProgress = findViewById(R.id.help_progress);
        busyBar = findViewById(R.id.busy_bar);
        actionBarLayout = findViewById(R.id.action_bar_layout);
        bottomLayout = findViewById(R.id.bottom_layout);
        totalProgressText = findViewById(R.id.progress_text);
        connectionStatusText = findViewById(R.id.connection_status);
        protocolSpinner = findViewById(R.id.protocol);
        nameInput = findViewById(R.id.name_input);
        pathInput = findViewById(R.id.path_input);
        addressField = findViewById(R.id.address_input);
        addressField2 = findViewById(R.id.address2_input);
        userInput = findViewById(R.id.user_input);
        passwordInput = findViewById(R.id.password_input);
        portInput = findViewById(R.id.port_input);
        hiddenSwitch = findViewById(R.id.hidden_switch);
        smb2Switch = findViewById(R.id.smb2_switch);
        removeConnectionButton = findViewById(R.id.remove_connection);
        updateConnectionButton = findViewById(R.id.update_connection);
        copyButton = findViewById(R.id.copy);
        deleteButton = findViewById(R.id.delete);
        renameButton = findViewById(R.id.rename);
        newFolderButton = findViewById(R.id.new_folder);
        // The order must match ConnectionInfo.type: 0 SMB, 1 SFTP, 2 FTP.
        protocolSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                new String[] {getString(R.string.setup_connection_type_share), getString(R.string.setup_connection_type_sftp), getString(R.string.setup_connection_type_ftp)}));

        // The controller and copier exist before the lists and listeners that call them.
        connectionController = new AppState();
        fileCopier = new FileCopier(this, this);
        localDirList = findViewById(R.id.local_list);
        localDirList.setLayoutManager(new LinearLayoutManager(this));
        // The adapters hold the static lists themselves, so browseDirectory fills them in place.
        localDirAdapter = new FileListAdapter(this, dirItems);
        localDirList.setAdapter(localDirAdapter);
        computerDirList = findViewById(R.id.computer_list);
        computerDirList.setLayoutManager(new LinearLayoutManager(this));
        computerDirAdapter = new FileListAdapter2(this, computerDirItems);
        computerDirList.setAdapter(computerDirAdapter);
        computerDirSwipeRefresh.setOnRefreshListener(() -> connectionController.listDirectory(null));
        // This loads before settingsUnlocked is computed and before the connection rows are bound.
        SaveSettingsTask.load(this);
        // With no settings password, the users show from the start.
        settingsUnlocked = connectionPassword.isEmpty();
        adapter = new ConnectionListAdapter(this, R.layout.connection_row, R.id.nazev, connections);
        ((ListView) findViewById(R.id.connection_list)).setAdapter(adapter);

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel that already exists keeps the user's settings for it.
        notificationManager.createNotificationChannel(new NotificationChannel("progress", getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        notificationBuilder = new NotificationCompat.Builder(this, "progress").setSmallIcon(R.mipmap.icon).setContentTitle(getString(R.string.app_name));
        // Both names refer to the same builder.
        progressNotificationBuilder = notificationBuilder;

        // The job buttons act on whichever panel last changed the selection.
        copyButton.setOnClickListener(v -> fileCopier.copyFiles(topPanelActive, 0));
        deleteButton.setOnClickListener(v -> fileCopier.startDeleting(topPanelActive, 0));
        renameButton.setOnClickListener(v -> fileCopier.showRenameDialog(topPanelActive));
        newFolderButton.setOnClickListener(v -> fileCopier.showNewDirectoryDialog(topPanelActive));
        findViewById(R.id.local_root).setOnClickListener(v -> {
            // This opens the local root in the lower panel as a local folder, with no saved
            // connection.
            connectionController.connect(rootPath, null);
            connectionController.listDirectory(null);
            computerDirInfoText.setText(rootPath);
            showLowerList(true);
        });
        findViewById(R.id.disconnect).setOnClickListener(v -> {
            connectionController.connect(null, null);
            computerDirInfoText.setText("");
            computerDirIcon.setImageDrawable(null);
            showLowerList(false);
        });

        // A position equal to the size appends a new connection.
        findViewById(R.id.add_connection).setOnClickListener(v -> saveConnection(connections.size()));
        updateConnectionButton.setOnClickListener(v -> saveConnection(selectedPosition));
        removeConnectionButton.setOnClickListener(v -> {
            // The bounds check keeps a stale or -1 selection from removing anything.
            if (selectedPosition >= 0 && selectedPosition < connections.size()) {
                connections.remove(selectedPosition);
                // This is cleared because the rows after it shift. Otherwise update could
                // overwrite a different connection.
                selectedPosition = -1;
                saveSettings();
            }
        });
        findViewById(R.id.set_settings_password).setOnClickListener(v -> {
            // An empty value removes the password and unlocks the rows.
            connectionPassword = ((EditText) findViewById(R.id.settings_password_input)).getText().toString().trim();
            settingsUnlocked = connectionPassword.isEmpty();
            saveSettings();
        });

        ((EditText) findViewById(R.id.extension_filter)).addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) {
                selectedExtensions.clear();
                // Example: ".JPG, png;mp3" gives "", "jpg", "png" and "mp3". The empty first token
                // is skipped below. "tar.gz" becomes two entries, tar and gz.
                for (String extension : s.toString().toLowerCase().split("[\\s,.;]+")) {
                    if (!extension.isEmpty()) {
                        // Key and value are the same. browseDirectory matches against the values.
                        selectedExtensions.put(extension, extension);
                    }
                }
                // The upper panel is re-listed on every edit of the filter.
                browseDirectory(myfiles.this, selectedDirectory, null, null, false);
            }
        });

        browseDirectory(this, selectedDirectory, null, null, false);
        updateSelectionButtons(true);
        loadConsentForm(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        inForeground = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        inForeground = false;
    }

    /** Puts the editor's connection at position: a new one at the end, or in place of the selected one. */
    public void saveConnection(int position) {
        // A negative position means nothing is selected to update.
        if (position < 0) {
            return;
        }
        int type = protocolSpinner.getSelectedItemPosition();
        String port = portInput.getText().toString().trim();
        // An empty port takes the type's default: 445, 22 or 21. A non-numeric port throws
        // NumberFormatException. The password is kept untrimmed, and the domain is always empty.
        ConnectionInfo info = new ConnectionInfo(type, nameInput.getText().toString().trim(), addressField.getText().toString().trim(),
                addressField2.getText().toString().trim(), port.isEmpty() ? new int[] {445, 22, 21}[type] : Integer.parseInt(port),
                userInput.getText().toString().trim(), passwordInput.getText().toString(), "", pathInput.getText().toString().trim(),
                smb2Switch.isChecked(), hiddenSwitch.isChecked());
        // A position inside the list replaces that connection. Any other position appends.
        if (position < connections.size()) {
            connections.set(position, info);
        } else {
            connections.add(info);
        }
        saveSettings();
    }

    public static void saveSettings() {
        // The rows refresh at once, and the save runs on a worker thread.
        updateConnectionUi();
        new SaveSettingsTask(appContext).execute();
    }

    public void loadConsentForm(boolean refresh) {
        consentManager.loadForm(this, new ConsentLoadCallback(this, refresh));
    }

    /** Shows the lower panel's file list, or the saved connections. */
    public void showLowerList(boolean files) {
        computerDirListLayout.setVisibility(files ? View.VISIBLE : View.GONE);
        findViewById(R.id.Layout_Connection_Scroll).setVisibility(files ? View.GONE : View.VISIBLE);
    }

    /** Trims, collapses repeated separators and drops a trailing one; a leading "/" stays. */
    public static String normalizePath(String path) {
        // null gives "".
        if (path == null) {
            return "";
        }
        // Example: " /a//b/ " becomes "/a/b/" and then "/a/b". "/" stays "/".
        String p = path.trim().replaceAll("/{2,}", "/");
        return p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }

    public static String formatFileSize(Context ctx, long bytes) {
        return Formatter.formatFileSize(ctx, bytes);
    }

    public static boolean isHostReachable(String host, int port, int timeoutMs) {
        try (Socket socket = new Socket()) {
            // The timeout is in ms, and 0 waits without limit. Any failure, such as a timeout or
            // an unknown host, counts as unreachable.
            socket.connect(new InetSocketAddress(host, port), timeoutMs);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** The last segment of a path; "" for "" or "/". */
    public static String getLastPathSegment(String path) {
        String p = normalizePath(path);
        // Example: "/a/b" gives "b". "b" gives "b", since lastIndexOf returns -1 and the substring
        // starts at 0.
        return p.substring(p.lastIndexOf('/') + 1);
    }

    /** A path usable without asking the server: not empty and with no undecodable character. */
    public static boolean isValidPath(String path) {
        // U+FFFD is the replacement character a decoder puts in place of bytes it could not
        // decode.
        return path != null && !path.isEmpty() && path.indexOf('\uFFFD') < 0;
    }

    public static boolean isPowerSaving(Context ctx) {
        return ((PowerManager) ctx.getSystemService(Context.POWER_SERVICE)).isPowerSaveMode();
    }

    /** Enables the job buttons for the selection of the panel the change came from. */
    public static void updateSelectionButtons(boolean topPanel) {
        // This is recorded even before the views exist, so later jobs target this panel.
        topPanelActive = topPanel;
        // This runs before onCreate has found the buttons.
        if (copyButton == null) {
            return;
        }
        int selected = 0;
        for (FileItem item : topPanel ? dirItems : computerDirItems) {
            if (item.isSelected()) {
                selected++;
            }
        }
        // The lower panel counts as open only with an active connection.
        boolean panelOpen = topPanel || connectionController.isActive();
        // Copy needs an active connection from either panel.
        copyButton.setEnabled(selected > 0 && connectionController.isActive());
        deleteButton.setEnabled(selected > 0 && panelOpen);
        // Rename needs exactly one selected item.
        renameButton.setEnabled(selected == 1 && panelOpen);
        newFolderButton.setEnabled(panelOpen);
    }

    /**
     * Lists a local folder: localDir into the upper panel, or computerDir into the lower one;
     * folders first, then the files that pass the extension filter, after a parent entry.
     */
    public static void browseDirectory(Context ctx, String localDir, String computerDir, String selectName, Boolean noExpand) {
        // localDir wins: when both are given, only the upper panel is listed.
        boolean top = localDir != null;
        File folder = new File(top ? localDir : (computerDir == null ? "" : computerDir));
        File[] files = folder.listFiles();
        // A missing or unreadable folder leaves the list, the selected folder and the free space
        // unchanged.
        if (files == null) {
            return;
        }
        ArrayList<FileItem> list = top ? dirItems : computerDirItems;
        // This list is cleared in place, because the adapter holds this same list.
        list.clear();
        if (top) {
            selectedDirectory = folder.getAbsolutePath();
            // This is the free space of the storage that receives a copy into this folder.
            freeSpace = folder.getUsableSpace();
        } else {
            connectionController.setSelectDirPath(folder.getAbsolutePath());
        }
        // A filesystem root gets no parent entry.
        if (folder.getParentFile() != null) {
            list.add(new FileItem(folder.getName(), folder.getParent(), "", false, folder.getAbsolutePath(), 0, false, true, true, 0));
        }
        // The sort is case-insensitive and applies to both passes, so folders and files are each
        // in name order.
        Arrays.sort(files, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
        for (File f : files) {
            if (f.isDirectory()) {
                list.add(new FileItem(f.getName(), "", "", false, f.getAbsolutePath(), 0, f.getName().startsWith("."), false, true, f.lastModified()));
            }
        }
        for (File f : files) {
            String extension = FilenameUtils.getExtension(f.getName()).toLowerCase();
            // The extension is lower-case and has no dot. A file without one has "", so it passes
            // only when the filter is empty.
            if (!f.isDirectory() && (selectedExtensions == null || selectedExtensions.isEmpty() || selectedExtensions.containsValue(extension))) {
                list.add(new FileItem(f.getName(), formatFileSize(ctx, f.length()), "", false, f.getAbsolutePath(), f.length(), f.getName().startsWith("."), false, false, f.lastModified()));
            }
        }
        if (top) {
            localDirAdapter.notifyDataSetChanged();
        } else {
            computerDirAdapter.notifyDataSetChanged();
        }
        if (selectName != null && !selectName.isEmpty()) {
            // This scrolls to the named entry once the background search finds it.
            new ItemSearchTask(top, selectName).execute();
        }
        // The active panel is kept, so re-listing the other panel does not move the job buttons to
        // it.
        updateSelectionButtons(topPanelActive);
    }

    /** Long press on a local row: not used, the press is not consumed. */
    public static boolean onItemLongClick(Context ctx, FileItem item) {
        // Returning false lets the press fall through to a normal click.
        return false;
    }

    /** Long press on a lower-panel row: not used, the press is not consumed. */
    public static boolean onEntryLongClick(Context ctx, FileEntry2 item) {
        return false;
    }

    public static void showCustomToast(Drawable icon, String title, String message, Integer duration) {
        LinearLayout layout = new LinearLayout(appContext);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        // Colors are ARGB: a mostly opaque dark background with white text. Sizes are in pixels.
        layout.setBackgroundColor(0xEE303030);
        layout.setPadding(24, 16, 24, 16);
        if (icon != null) {
            ImageView image = new ImageView(appContext);
            image.setImageDrawable(icon);
            layout.addView(image, new LinearLayout.LayoutParams(64, 64));
        }
        TextView text = new TextView(appContext);
        text.setText(message);
        text.setTextColor(0xFFFFFFFF);
        text.setPadding(16, 0, 0, 0);
        layout.addView(text);
        Toast toast = new Toast(appContext);
        toast.setView(layout);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    public static void logDebug(String msg) {
    }

    /** 1 image, 2 video, 3 audio, 0 anything else. */
    public static int getFileCategory(String path) {
        // Example: "IMG.JPG" gives "jpg" and so category 1.
        String ext = FilenameUtils.getExtension(path).toLowerCase();
        if (Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic").contains(ext)) return 1;
        if (Arrays.asList("mp4", "mkv", "avi", "mov", "3gp", "webm").contains(ext)) return 2;
        if (Arrays.asList("mp3", "ogg", "wav", "flac", "m4a", "aac").contains(ext)) return 3;
        return 0;
    }

    /** The file's icon, or with realThumbnail the picture or video frame itself, scaled by scale. */
    public static Drawable getFileIcon(Context ctx, String path, boolean realThumbnail, float scale, int category) {
        // Only pictures and videos get a real picture. When no bitmap comes, the file icon is
        // used.
        if (realThumbnail && (category == 1 || category == 2)) {
            Bitmap bitmap = fileCopier.loadOrientedBitmap(new File(path));
            if (bitmap != null) {
                return new BitmapDrawable(ctx.getResources(), bitmap);
            }
        }
        return ctx.getDrawable(R.mipmap.file);
    }

    public static Bitmap getVideoThumbnail(String path) {
        // This returns null when no frame can be read.
        return ThumbnailUtils.createVideoThumbnail(path, android.provider.MediaStore.Images.Thumbnails.MINI_KIND);
    }

    /** Scales src down by factor and turns it upright after its EXIF orientation. */
    public static Bitmap makeThumbnail(Bitmap src, int factor, int exifOrientation, boolean filter) {
        Matrix matrix = new Matrix();
        // Other orientations, such as transpose, transverse, normal or undefined, are left as they
        // are.
        switch (exifOrientation) {
            case ExifInterface.ORIENTATION_ROTATE_90: matrix.postRotate(90); break;
            case ExifInterface.ORIENTATION_ROTATE_180: matrix.postRotate(180); break;
            case ExifInterface.ORIENTATION_ROTATE_270: matrix.postRotate(270); break;
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL: matrix.postScale(-1, 1); break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL: matrix.postScale(1, -1); break;
            default: break;
        }
        // The image is scaled before turning, so the matrix works on the smaller bitmap. Example:
        // factor 4 on 4000x3000 gives 1000x750. Each side is at least 1 px. A factor of 0 throws
        // ArithmeticException.
        Bitmap scaled = Bitmap.createScaledBitmap(src, Math.max(1, src.getWidth() / factor), Math.max(1, src.getHeight() / factor), filter);
        return Bitmap.createBitmap(scaled, 0, 0, scaled.getWidth(), scaled.getHeight(), matrix, filter);
    }

    /** Puts the given full provider first in place of the platform's provider of that name. */
    public static void installProvider(Provider provider) {
        // The provider is removed first, because insertProviderAt adds nothing and returns -1 when
        // a provider of that name is already installed.
        Security.removeProvider(provider.getName());
        // Position 1 is the most preferred.
        Security.insertProviderAt(provider, 1);
    }

    /** No ads are shown: the consent outcome needs nothing more. */
    public static void refreshMain(myfiles activity) {
    }

    /** No ad is shown; the selection buttons follow the refreshed lists. */
    public static void showAdAndRefresh() {
        updateSelectionButtons(topPanelActive);
    }

    public static void setTabHighlight(Boolean topActive) {
        // The panel not in use is dimmed to 0.8.
        localDirList.setAlpha(topActive ? 1f : 0.8f);
        computerDirList.setAlpha(topActive ? 0.8f : 1f);
    }

    /** Makes a list inside a scroll view as tall as all its rows. */
    public static void setListViewHeight(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        int height = 0;
        // Each row's view is built and measured, so the cost grows with the number of rows.
        for (int i = 0; i < listAdapter.getCount(); i++) {
            View row = listAdapter.getView(i, null, listView);
            // getWidth is 0 before the first layout.
            row.measure(View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST), View.MeasureSpec.UNSPECIFIED);
            height += row.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows. Example: 3 rows of 100 px with 2 px dividers give 304.
        int wanted = height + listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1);
        // The layout is set only on change, to avoid a needless relayout.
        if (params.height != wanted) {
            params.height = wanted;
            listView.setLayoutParams(params);
        }
    }

    /** Asks for the settings password, when one is set, before the connection job runs. */
    public static void showPasswordDialog(int a, int b, int position, boolean connect) {
        // With no settings password, the connection job runs straight away.
        if (connectionPassword == null || connectionPassword.isEmpty()) {
            openConnection(a, b, position, connect);
            return;
        }
        passwordDialogInput = new EditText(appContext);
        passwordDialogInput.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);
        dialog = new AlertDialog.Builder(appContext).setTitle(R.string.settings_password).setView(passwordDialogInput)
                .setPositiveButton(R.string.dialog_ok, null).setNeutralButton(R.string.forget_password, null)
                .setNegativeButton(R.string.dialog_cancel, null).create();
        dialog.setOnShowListener(new PasswordShowListener(a, b, position, connect));
        dialog.show();
    }

    /** Opens the saved connection at position in the lower panel; connect false only checks that it connects. */
    public static void openConnection(int a, int b, int position, boolean connect) {
        updateConnectionUi();
        // An out-of-range position does nothing beyond refreshing the rows.
        if (position < 0 || position >= connections.size()) {
            return;
        }
        connectionController.connect(null, connections.get(position));
        if (connect) {
            connectionController.listDirectory(null);
        } else {
            // The OK toast is queued through the controller and not shown right away.
            connectionController.runInBackground(() -> showCustomToast(appContext.getDrawable(R.mipmap.ok), null,
                    connections.get(position).getName() + textSeparator + appContext.getString(R.string.dialog_ok), null));
        }
    }

    public static void updateConnectionUi() {
        adapter.notifyDataSetChanged();
    }

    /** No rating service is asked. */
    public static void showRatingDialog() {
    }
}
