package app.androidtools.myfiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class LocalJobsTest extends AppTest {

    @Before
    public void setUp() throws Exception {
        start();
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void browseOpensAFolderAndGoesBackThroughTheParentEntry() {
        // Greater than 0, because index 0 holds the parent entry. Hidden files are listed and
        // flagged as hidden.
        assertTrue(indexOf(myfiles.dirItems, ".hidden") > 0);
        assertTrue(myfiles.dirItems.get(indexOf(myfiles.dirItems, ".hidden")).isHidden());
        DirViewHolder dcim = row(myfiles.localDirList, indexOf(myfiles.dirItems, "DCIM"));
        assertEquals(View.VISIBLE, dcim.iconView.getVisibility());
        int nameSize = activity.getResources().getDimensionPixelSize(R.dimen.font_size_name_A);
        assertEquals(nameSize, dcim.nameView.getTextSize(), 0);
        // Rebinding to an item whose file has been deleted still shows the item's name.
        new File(storage, "notes.txt").delete();
        ((FileListAdapter) myfiles.localDirList.getAdapter()).onBindViewHolder(dcim, indexOf(myfiles.dirItems, "notes.txt"));
        assertEquals("notes.txt", dcim.nameView.getText().toString());
        click(activity.findViewById(R.id.local_root));
        // The other panel uses the same name size.
        assertEquals(nameSize, row(myfiles.computerDirList, indexOf(myfiles.computerDirItems, "DCIM")).nameView.getTextSize(), 0);

        row(myfiles.localDirList, indexOf(myfiles.dirItems, "Documents")).actionButton.performClick();
        idle();
        assertEquals(new File(storage, "Documents").getAbsolutePath(), myfiles.selectedDirectory);
        assertTrue(indexOf(myfiles.dirItems, "letters") > 0 && indexOf(myfiles.dirItems, "report.txt") > 0);

        // Row 0 is the parent entry; tapping its name goes back up to storage.
        row(myfiles.localDirList, 0).nameView.performClick();
        idle();
        assertEquals(storage.getAbsolutePath(), myfiles.selectedDirectory);
    }

    @Test
    public void selectionShowsCountAndSize() {
        tick(myfiles.localDirList, myfiles.dirItems, "notes.txt");
        tick(myfiles.localDirList, myfiles.dirItems, "Documents");
        waitUntil(() -> myfiles.helpText.getText().toString().startsWith("3 files"));
        // Folders count by the files inside them: notes.txt 5 + report.txt 16 + letter.txt 11 = 32
        // B.
        assertEquals("3 files, 32 B", myfiles.helpText.getText().toString());
    }

    @Test
    public void newFolderIsMadeAndAnExistingNameIsRefused() {
        click(myfiles.newFolderButton);
        // OK stays disabled until a name is typed.
        assertFalse(dialog().getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        enterName("Projects");
        assertTrue(new File(storage, "Projects").isDirectory());
        assertTrue(indexOf(myfiles.dirItems, "Projects") > 0);

        click(myfiles.newFolderButton);
        // A name already taken, even by a folder, is refused with a toast.
        enterName("Music");
        assertEquals(activity.getString(R.string.make_no_create_exit), toast());
    }

    @Test
    public void renameRenamesAFileAndAFolder() {
        tick(myfiles.localDirList, myfiles.dirItems, "notes.txt");
        click(myfiles.renameButton);
        enterName("todo.txt");
        assertTrue(new File(storage, "todo.txt").isFile());
        assertTrue(indexOf(myfiles.dirItems, "todo.txt") > 0);

        tick(myfiles.localDirList, myfiles.dirItems, "Music");
        click(myfiles.renameButton);
        enterName("Songs");
        assertTrue(new File(storage, "Songs/song.mp3").isFile());
        assertEquals(activity.getString(R.string.make_directory_has_been_renamed).replace("[dir_name]", "Songs"), toast());
    }

    @Test
    public void deleteAsksWithTheListThenDeletes() {
        tick(myfiles.localDirList, myfiles.dirItems, "Documents");
        tick(myfiles.localDirList, myfiles.dirItems, "notes.txt");
        click(myfiles.deleteButton);
        // Two entries, one per ticked item; the folder is not expanded into its files.
        waitUntil(() -> ((android.widget.ListView) dialog().findViewById(R.id.delete_files)).getAdapter().getCount() == 2);
        press(DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> dialog().findViewById(R.id.Text_Title) != null);
        assertEquals(activity.getString(R.string.finished_deleted), dialogText(R.id.Text_Title));
        assertFalse(new File(storage, "Documents").exists());
        assertFalse(new File(storage, "notes.txt").exists());
        assertTrue(new File(storage, "Music").exists());
    }

    @Test
    public void copyGoesToTheOtherPanelAndAnExistingFileAsks() throws Exception {
        new File(storage, "backup").mkdir();
        activity.findViewById(R.id.local_root).performClick();
        idle();
        row(myfiles.computerDirList, indexOf(myfiles.computerDirItems, "backup")).actionButton.performClick();
        idle();
        // The action button on a folder in the other panel makes it the copy target.
        assertEquals(new File(storage, "backup").getAbsolutePath(), AppState.getCurrentPath());

        tick(myfiles.localDirList, myfiles.dirItems, "Documents");
        tick(myfiles.localDirList, myfiles.dirItems, "notes.txt");
        click(myfiles.copyButton);
        waitUntil(() -> dialog().findViewById(R.id.Text_Title) != null);
        assertEquals(activity.getString(R.string.finished_copying), dialogText(R.id.Text_Title));
        assertEquals("dear reader", new String(Files.readAllBytes(new File(storage, "backup/Documents/letters/letter.txt").toPath())));
        assertTrue(new File(storage, "backup/notes.txt").isFile());
        press(DialogInterface.BUTTON_POSITIVE);

        // notes.txt now differs from the copy in backup, so the second copy meets an existing
        // file.
        write("notes.txt", "changed");
        click(myfiles.copyButton);
        waitUntil(() -> dialog().findViewById(R.id.Text_Title) != null);
        assertEquals(activity.getString(R.string.error), dialogText(R.id.Text_Title));
        assertTrue(dialogText(R.id.Text_Popis).startsWith(activity.getString(R.string.error_file_already_exists)));
        ((android.widget.CheckBox) dialog().findViewById(R.id.Checkbox_preskocit_vse)).setChecked(true);
        press(DialogInterface.BUTTON_NEGATIVE);
        waitUntil(() -> dialog().findViewById(R.id.Text_Title) != null
                && dialogText(R.id.Text_Title).equals(activity.getString(R.string.finished_copying)));
        assertEquals("changed", new String(Files.readAllBytes(new File(storage, "backup/notes.txt").toPath())));
    }

    @Test
    public void copyRefusesAFileLargerThanTheFreeSpace() {
        new File(storage, "backup").mkdir();
        click(activity.findViewById(R.id.local_root));
        click(row(myfiles.computerDirList, indexOf(myfiles.computerDirItems, "backup")).actionButton);
        tick(myfiles.localDirList, myfiles.dirItems, "notes.txt");
        // notes.txt holds 5 bytes. A file equal to the free space is refused and nothing is
        // copied.
        myfiles.freeSpace = 5;
        click(myfiles.copyButton);
        waitUntil(() -> dialog().findViewById(R.id.Text_Title) != null);
        assertEquals(activity.getString(R.string.error_memory_size).replace("[memory_size]", "5 B").replace("[file_size]", "5 B"),
                dialogText(R.id.Text_Title));
        assertFalse(new File(storage, "backup/notes.txt").exists());
    }

    @Test
    public void stopEndsARunningDelete() {
        tick(myfiles.localDirList, myfiles.dirItems, "Documents");
        PausedExecutorService background = new PausedExecutorService();
        // The delete job is held on a paused executor and runs only on runAll.
        ShadowPausedAsyncTask.overrideExecutor(background);
        click(myfiles.deleteButton);
        background.runAll();
        waitUntil(() -> ((android.widget.ListView) dialog().findViewById(R.id.delete_files)).getAdapter().getCount() == 1);
        press(DialogInterface.BUTTON_POSITIVE);
        // The negative button, pressed while the delete is under way, stops it. Files not yet
        // reached remain.
        press(DialogInterface.BUTTON_NEGATIVE);
        background.runAll();
        idle();
        waitUntil(() -> dialog().findViewById(R.id.Text_Title) != null);
        assertEquals(activity.getString(R.string.finished_stop_deleted), dialogText(R.id.Text_Title));
        assertTrue(new File(storage, "Documents/report.txt").exists());
    }

    @Test
    public void theExtensionFilterLimitsListingSizeAndCopy() {
        ((android.widget.EditText) activity.findViewById(R.id.extension_filter)).setText("txt");
        idle();
        assertTrue(indexOf(myfiles.dirItems, "notes.txt") > 0 && indexOf(myfiles.dirItems, "Music") > 0);
        assertEquals(-1, indexOf(myfiles.dirItems, "photo.jpg"));

        new File(storage, "backup").mkdir();
        click(activity.findViewById(R.id.local_root));
        click(row(myfiles.computerDirList, indexOf(myfiles.computerDirItems, "backup")).actionButton);
        tick(myfiles.localDirList, myfiles.dirItems, "Music");
        tick(myfiles.localDirList, myfiles.dirItems, "Documents");
        // Only report.txt and letter.txt count; song.mp3 is filtered out.
        waitUntil(() -> myfiles.helpText.getText().toString().startsWith("2 files"));
        click(myfiles.copyButton);
        waitUntil(() -> dialog().findViewById(R.id.Text_Title) != null);
        assertTrue(new File(storage, "backup/Documents/report.txt").isFile());
        // Music is copied as a folder without its filtered-out file.
        assertTrue(new File(storage, "backup/Music").isDirectory());
        assertFalse(new File(storage, "backup/Music/song.mp3").exists());
    }
}
