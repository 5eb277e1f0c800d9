package app.androidtools.myfiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: launches the main screen on a storage that holds a few folders and files,
 * runs its looper, prints the texts that it shows and saves a screenshot to target/screenshots.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class StartApp {

    @Test
    public void startsAndListsLocalStorage() throws Exception {
        // The folders and files are made before the activity starts so that its first listing
        // already holds them.
        File storage = Environment.getExternalStorageDirectory();
        new File(storage, "Documents/letters").mkdirs();
        new File(storage, "Music").mkdirs();
        Files.write(new File(storage, "Documents/report.txt").toPath(), "quarterly report".getBytes());
        Files.write(new File(storage, "notes.txt").toPath(), "hello".getBytes());

        myfiles activity = Robolectric.buildActivity(myfiles.class).setup().get();
        // Lets the work posted during setup run, so the listing is on screen before the views are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // Measures and lays out at the window's current size so that every child has bounds before
        // texts are read and the screen is drawn.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());

        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Screen texts: " + texts);
        // The path is relative to the working folder the tests run in.
        File shot = new File("target/screenshots/main.png");
        shot.getParentFile().mkdirs();
        // Real pixels depend on the NATIVE graphics mode set on this class.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(shot)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + shot.getAbsolutePath());

        // The first screen opens the storage root.
        assertEquals(storage.getAbsolutePath(), myfiles.selectedDirectory);
        assertTrue(texts.contains("Documents"));
        assertTrue(texts.contains("Music"));
        assertTrue(texts.contains("notes.txt"));
    }

    /**
     * Collects depth-first, with each parent ahead of its children.
     */
    public static void collectTexts(View view, List<String> texts) {
        // Views that are invisible or gone are skipped along with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextViews with empty text add nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
