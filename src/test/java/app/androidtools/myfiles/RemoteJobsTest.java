package app.androidtools.myfiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteJobsTest extends AppTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    public File served;

    @Before
    public void setUp() throws Exception {
        start();
        served = temp.newFolder("served");
        serve();
    }

    /** The served folder holds old.txt and docs with a.txt, an empty file and deep/b.txt; local storage has no docs. */
    public void serve() throws Exception {
        for (File f : new File[] {served, new File(storage, "docs")}) {
            if (f.exists()) {
                // Reverse order deletes children before their parents, since File.delete fails on
                // a non-empty folder. The local docs go too, so the copy checks see only this
                // run's files.
                Files.walk(f.toPath()).sorted(java.util.Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
            }
        }
        served.mkdirs();
        Files.write(new File(served, "old.txt").toPath(), "old text".getBytes());
        // Files.write doesn't create parents, so the folders come first.
        new File(served, "docs/deep").mkdirs();
        Files.write(new File(served, "docs/a.txt").toPath(), "aaaa".getBytes());
        Files.write(new File(served, "docs/empty.txt").toPath(), new byte[0]);
        Files.write(new File(served, "docs/deep/b.txt").toPath(), "bbbbbb".getBytes());
    }

    /** Saves a connection through the editor and taps its connect button. */
    public void connect(int type, int port, String user, String password, String startPath) {
        myfiles.protocolSpinner.setSelection(type);
        myfiles.nameInput.setText("server");
        myfiles.pathInput.setText(startPath);
        myfiles.addressField.setText("127.0.0.1");
        myfiles.portInput.setText(String.valueOf(port));
        // For type 0 the user is the local account name, whatever user is given.
        myfiles.userInput.setText(type == 0 ? System.getProperty("user.name") : user);
        myfiles.passwordInput.setText(password);
        click(activity.findViewById(R.id.add_connection));
        ListView list = activity.findViewById(R.id.connection_list);
        // The newest connection is expected in the last row.
        click(myfiles.adapter.getView(myfiles.connections.size() - 1, null, list).findViewById(R.id.button_connect));
    }

    public String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()));
    }

    /** Waits for a result dialog other than the one shown before. */
    public void waitForResult(androidx.appcompat.app.AlertDialog before) {
        // The earlier dialog may still have a title, so only a different dialog counts as the
        // result.
        waitUntil(() -> dialog() != before && dialog().findViewById(R.id.Text_Title) != null);
    }

    /** Every remote job, from the screen, against a server serving {@link #served}. */
    public void runJobs(int type, int port, String startPath) throws Exception {
        connect(type, port, Servers.USER, Servers.PASSWORD, startPath);
        waitUntil(() -> indexOf(myfiles.computerDirItems, "docs") >= 0 && indexOf(myfiles.computerDirItems, "old.txt") >= 0);
        assertEquals(View.VISIBLE, myfiles.computerDirListLayout.getVisibility());

        click(row(myfiles.computerDirList, indexOf(myfiles.computerDirItems, "docs")).actionButton);
        waitUntil(() -> indexOf(myfiles.computerDirItems, "a.txt") >= 0 && indexOf(myfiles.computerDirItems, "deep") >= 0);
        // Row 0 leads back to the parent folder, where old.txt shows again.
        click(row(myfiles.computerDirList, 0).overlayView);
        waitUntil(() -> indexOf(myfiles.computerDirItems, "old.txt") >= 0);

        click(myfiles.newFolderButton);
        enterName("made");
        waitUntil(() -> new File(served, "made").isDirectory() && indexOf(myfiles.computerDirItems, "made") >= 0
                && !myfiles.connectionController.listing);

        tick(myfiles.computerDirList, myfiles.computerDirItems, "old.txt");
        click(myfiles.renameButton);
        enterName("new.txt");
        waitUntil(() -> new File(served, "new.txt").isFile() && indexOf(myfiles.computerDirItems, "new.txt") >= 0);
        assertFalse(new File(served, "old.txt").exists());

        tick(myfiles.computerDirList, myfiles.computerDirItems, "docs");
        // a.txt 4 + empty.txt 0 + deep/b.txt 6 = 10 bytes in 3 files.
        waitUntil(() -> myfiles.helpText.getText().toString().equals("3 files, 10 B"));

        androidx.appcompat.app.AlertDialog before = dialog();
        click(myfiles.copyButton);
        waitForResult(before);
        assertEquals(activity.getString(R.string.finished_copying), dialogText(R.id.Text_Title));
        assertEquals("bbbbbb", read(new File(storage, "docs/deep/b.txt")));
        // An empty file arrives as an empty file.
        assertEquals("", read(new File(storage, "docs/empty.txt")));
        press(DialogInterface.BUTTON_POSITIVE);

        tick(myfiles.computerDirList, myfiles.computerDirItems, "new.txt");
        click(myfiles.deleteButton);
        // docs is still ticked from before, so the delete list holds docs and new.txt.
        waitUntil(() -> ((ListView) dialog().findViewById(R.id.delete_files)).getAdapter().getCount() == 2);
        before = dialog();
        press(DialogInterface.BUTTON_POSITIVE);
        waitForResult(before);
        assertEquals(activity.getString(R.string.finished_deleted), dialogText(R.id.Text_Title));
        assertFalse(new File(served, "docs").exists());
        assertFalse(new File(served, "new.txt").exists());
        press(DialogInterface.BUTTON_POSITIVE);

        tick(myfiles.localDirList, myfiles.dirItems, "notes.txt");
        tick(myfiles.localDirList, myfiles.dirItems, "Music");
        before = dialog();
        click(myfiles.copyButton);
        waitForResult(before);
        assertEquals(activity.getString(R.string.finished_copying), dialogText(R.id.Text_Title));
        // notes.txt and Music come from local storage; their contents are checked after the
        // upload.
        assertEquals("hello", read(new File(served, "notes.txt")));
        assertEquals("la la la", read(new File(served, "Music/song.mp3")));
        press(DialogInterface.BUTTON_POSITIVE);
        // Lets the remote listing settle before disconnecting.
        waitUntil(() -> indexOf(myfiles.computerDirItems, "notes.txt") >= 0 && !myfiles.connectionController.listing);

        click(activity.findViewById(R.id.disconnect));
        assertNull(AppState.getConnection());
        assertEquals(View.GONE, myfiles.computerDirListLayout.getVisibility());
    }

    @Test
    public void ftpJobsInPassiveAndActiveMode() throws Exception {
        int port = Servers.freePort();
        org.apache.ftpserver.FtpServer server = Servers.ftp(served, port);
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        try {
            // A zone off GMT is set, so the modified-time check below also covers the zone. It is
            // restored in finally.
            java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("GMT+02:00"));
            new File(storage, "notes.txt").setLastModified(1577934245000L);
            runJobs(2, port, "/");
            // The upload keeps the local modified time.
            assertEquals(1577934245000L, new File(served, "notes.txt").lastModified());
            myfiles.smb2Switch.setChecked(true);
            // The first pass deleted docs and new.txt, so files are rebuilt before the same jobs
            // run with smb2Switch on.
            serve();
            runJobs(2, port, "/");
        } finally {
            java.util.TimeZone.setDefault(zone);
            server.stop();
        }
    }

    @Test
    public void sftpJobs() throws Exception {
        int port = Servers.freePort();
        // The server root is the temp folder, so the start path is served's absolute path.
        org.apache.sshd.server.SshServer server = Servers.sftp(temp.getRoot(), port);
        try {
            new File(storage, "notes.txt").setLastModified(1577934245000L);
            runJobs(1, port, served.getAbsolutePath());
            assertEquals(1577934245000L, new File(served, "notes.txt").lastModified());

            new File(served, "locked").mkdir();
            connect(1, port, Servers.USER, Servers.PASSWORD, served.getAbsolutePath());
            waitUntil(() -> indexOf(myfiles.computerDirItems, "locked") >= 0 && !myfiles.connectionController.listing);
            tick(myfiles.computerDirList, myfiles.computerDirItems, "locked");
            androidx.appcompat.app.AlertDialog before = dialog();
            click(myfiles.copyButton);
            waitForResult(before);
            // Copying "locked" down ends in the can't-copy error dialog.
            assertTrue(dialogText(R.id.Text_Popis).startsWith(activity.getString(R.string.error_cannot_copy_file_exist)));
            press(DialogInterface.BUTTON_POSITIVE);
            new File(served, "locked").delete();
            // Re-lists the local folder before ticking its "locked" entry for the copy up.
            myfiles.browseDirectory(activity, myfiles.selectedDirectory, null, null, false);
            tick(myfiles.localDirList, myfiles.dirItems, "locked");
            before = dialog();
            click(myfiles.copyButton);
            waitForResult(before);
            assertTrue(dialogText(R.id.Text_Popis).startsWith(activity.getString(R.string.error_cannot_copy_file_exist)));
        } finally {
            server.stop();
        }
    }

    @Test
    public void smbJobs() throws Exception {
        int port = Servers.freePort();
        Process smbd = Servers.smb(temp.newFolder("samba"), served, port);
        try {
            runJobs(0, port, "share");
        } finally {
            smbd.destroy();
        }
    }

    @Test
    public void connectErrorsAndARefusedDeleteAreReported() throws Exception {
        int ftpPort = Servers.freePort(), sftpPort = Servers.freePort(), smbPort = Servers.freePort();
        int closedPort = Servers.freePort();
        org.apache.ftpserver.FtpServer ftp = Servers.ftp(served, ftpPort);
        org.apache.sshd.server.SshServer sftp = Servers.sftp(temp.getRoot(), sftpPort);
        Process smbd = Servers.smb(temp.newFolder("samba"), served, smbPort);
        try {
            connect(2, closedPort, Servers.USER, Servers.PASSWORD, "/");
            // Nothing listens on closedPort, so the address error shows with [ADRESS] filled in.
            waitUntil(() -> toast().equals(activity.getString(R.string.conn_adress).replace("[ADRESS]", "127.0.0.1")));
            connect(2, ftpPort, Servers.USER, "wrong", "/");
            waitUntil(() -> toast().equals(activity.getString(R.string.test_connection_login_to_ftp_error)));
            connect(2, ftpPort, Servers.USER, Servers.PASSWORD, "/closed");
            waitUntil(() -> toast().contains("closed"));
            // A failed connect keeps no connection.
            assertNull(AppState.getConnection());
            connect(1, sftpPort, Servers.USER, "wrong", served.getAbsolutePath());
            waitUntil(() -> toast().contains("authentication"));
            // With no subsystems, login still succeeds but the request fails with "Request
            // failed".
            sftp.setSubsystemFactories(java.util.Collections.emptyList());
            connect(1, sftpPort, Servers.USER, Servers.PASSWORD, served.getAbsolutePath());
            waitUntil(() -> toast().equals("Request failed"));
            assertNull(AppState.getConnection());
            connect(0, smbPort, Servers.USER, "wrong", "share");
            waitUntil(() -> toast().equals("Cannot connect to: 127.0.0.1"));
            assertNull(AppState.getConnection());

            // For bob the delete of old.txt is refused: an error dialog shows and the file stays.
            connect(2, ftpPort, "bob", Servers.PASSWORD, "/");
            waitUntil(() -> indexOf(myfiles.computerDirItems, "old.txt") >= 0);
            tick(myfiles.computerDirList, myfiles.computerDirItems, "old.txt");
            click(myfiles.deleteButton);
            waitUntil(() -> ((ListView) dialog().findViewById(R.id.delete_files)).getAdapter().getCount() == 1);
            androidx.appcompat.app.AlertDialog before = dialog();
            press(DialogInterface.BUTTON_POSITIVE);
            waitForResult(before);
            assertEquals(activity.getString(R.string.error), dialogText(R.id.Text_Title));
            assertTrue(dialogText(R.id.Text_Popis).startsWith(activity.getString(R.string.error_file_cannot_be_deleted)));
            assertTrue(new File(served, "old.txt").exists());
            before = dialog();
            // Dismissing the error brings the finished dialog with the server note.
            press(DialogInterface.BUTTON_POSITIVE);
            waitForResult(before);
            assertEquals(activity.getString(R.string.finished_deleted), dialogText(R.id.Text_Title));
            assertTrue(dialogText(R.id.Text_Popis).contains(activity.getString(R.string.finished_text_b_delte_server)));
        } finally {
            ftp.stop();
            sftp.stop();
            smbd.destroy();
        }
    }
}
