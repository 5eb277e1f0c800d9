package app.androidtools.myfiles;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Starts the main screen on a storage with folders and files, and drives it as a user does. */
public abstract class AppTest {
    /**
     * Shared external storage root. start() fills it before the activity is built, so the first
     * listing already sees every entry.
     */
    public File storage;
    public myfiles activity;

    public void start() throws Exception {
        storage = Environment.getExternalStorageDirectory();
        write("Documents/report.txt", "quarterly report");
        write("Documents/letters/letter.txt", "dear reader");
        write("Music/song.mp3", "la la la");
        // mkdir rather than write(), so DCIM stays an empty folder.
        new File(storage, "DCIM").mkdir();
        write("notes.txt", "hello");
        write("photo.jpg", "not really a picture");
        write(".hidden", "secret");
        // selectedExtensions is static and outlives an activity. Clearing it before each start
        // keeps a filter set by an earlier test from hiding files here.
        myfiles.selectedExtensions.clear();
        activity = Robolectric.buildActivity(myfiles.class).setup().get();
        idle();
    }

    public File write(String path, String text) throws Exception {
        File file = new File(storage, path);
        // Files.write makes no parent folders, so they are made first.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes());
        return file;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for at most 30 s. */
    public static void waitUntil(BooleanSupplier condition) {
        // Deadline is 30000 ms from now.
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            idle();
            // Checked after idle(), so work posted to the main looper has had its turn.
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("timed out");
    }

    public static int indexOf(List<FileItem> list, String name) {
        for (int i = 0; i < list.size(); i++) {
            // The parent entry is skipped, so it never matches a name. Returns -1 when no entry
            // matches.
            if (!list.get(i).isParentEntry() && list.get(i).getDisplayName().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    /** The row at the position, once the list shows it: a listing may still be handing its rows on. */
    public static DirViewHolder row(RecyclerView list, int position) {
        DirViewHolder[] row = new DirViewHolder[1];
        waitUntil(() -> {
            // A fresh measure and layout on each pass binds rows added since the last pass. At
            // 5000 px tall, rows far down the list get laid out too.
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1000, 5000);
            row[0] = (DirViewHolder) list.findViewHolderForAdapterPosition(position);
            return row[0] != null;
        });
        return row[0];
    }

    /** Ticks the row's check box, as a tap on it does, and waits for the selection's size. */
    public static void tick(RecyclerView list, List<FileItem> items, String name) {
        // Waits for the name to appear first, since the listing may still be filling items.
        waitUntil(() -> indexOf(items, name) >= 0);
        row(list, indexOf(items, name)).checkBox.performClick();
        // jobRunning is static and is read after the tap, so this also waits for any job that tap
        // started.
        waitUntil(() -> !myfiles.jobRunning);
    }

    /** A tap on the view, then the main looper runs. */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    public static void press(int button) {
        dialog().getButton(button).performClick();
        idle();
    }

    public static String dialogText(int id) {
        return ((TextView) dialog().findViewById(id)).getText().toString();
    }

    /** The dialog's name field gets the text and OK is pressed. */
    public static void enterName(String name) {
        ((TextView) dialog().findViewById(R.id.set_name)).setText(name);
        press(DialogInterface.BUTTON_POSITIVE);
    }

    public static String toast() {
        android.view.ViewGroup toast = (android.view.ViewGroup) ShadowToast.getLatestToast().getView();
        // The toast text is read from the last child of the toast's view.
        return ((TextView) toast.getChildAt(toast.getChildCount() - 1)).getText().toString();
    }
}
