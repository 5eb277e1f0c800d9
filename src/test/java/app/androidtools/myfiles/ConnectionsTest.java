package app.androidtools.myfiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConnectionsTest extends AppTest {

    @Before
    public void setUp() throws Exception {
        start();
    }

    public View connectionRow(int position) {
        ListView list = activity.findViewById(R.id.connection_list);
        // A null convertView makes the adapter build a fresh row.
        return myfiles.adapter.getView(position, null, list);
    }

    public void addConnection(String name, int type, String host, String port) {
        myfiles.protocolSpinner.setSelection(type);
        myfiles.nameInput.setText(name);
        myfiles.pathInput.setText("/srv");
        myfiles.addressField.setText(host);
        myfiles.portInput.setText(port);
        myfiles.userInput.setText("alice");
        myfiles.passwordInput.setText("secret");
        click(activity.findViewById(R.id.add_connection));
    }

    @Test
    public void connectionsAreAddedEditedRemovedAndKeptAcrossStarts() {
        addConnection("home", 1, "127.0.0.1", "2222");
        addConnection("office", 2, "localhost", "");
        assertEquals(2, myfiles.adapter.getCount());
        assertEquals("127.0.0.1", ((TextView) connectionRow(0).findViewById(R.id.popis)).getText().toString());

        // A fresh activity must find both connections again.
        activity = Robolectric.buildActivity(myfiles.class).setup().get();
        assertEquals(2, myfiles.connections.size());
        // "office" was added with an empty port and comes back with 21.
        assertEquals(21, myfiles.connections.get(1).getPort());

        click(connectionRow(0).findViewById(R.id.hl_layout));
        assertEquals("home", myfiles.nameInput.getText().toString());
        assertEquals("2222", myfiles.portInput.getText().toString());
        assertEquals(1, myfiles.protocolSpinner.getSelectedItemPosition());
        myfiles.nameInput.setText("house");
        click(myfiles.updateConnectionButton);
        click(myfiles.removeConnectionButton);
        click(connectionRow(0).findViewById(R.id.hl_layout));
        click(myfiles.removeConnectionButton);
        // Two removals empty the list.
        assertEquals(0, myfiles.connections.size());

        activity = Robolectric.buildActivity(myfiles.class).setup().get();
        assertEquals(0, myfiles.connections.size());
    }

    @Test
    public void theSettingsPasswordGuardsConnectingAndCanBeForgotten() {
        addConnection("ftp", 2, "127.0.0.1", "1");
        ((TextView) activity.findViewById(R.id.settings_password_input)).setText("pw");
        click(activity.findViewById(R.id.set_settings_password));
        activity = Robolectric.buildActivity(myfiles.class).setup().get();
        // After a restart, a set settings password leaves settings locked.
        assertFalse(myfiles.settingsUnlocked);

        click(connectionRow(0).findViewById(R.id.button_connect));
        myfiles.passwordDialogInput.setText("wrong");
        press(DialogInterface.BUTTON_POSITIVE);
        // A wrong password shows a toast, no connection is made, and the neutral button stays
        // offered.
        assertEquals(activity.getString(R.string.set_incorrec_pass), toast());
        assertNull(AppState.getConnection());
        assertEquals(View.VISIBLE, myfiles.dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());

        myfiles.passwordDialogInput.setText("pw");
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(myfiles.settingsUnlocked);
        // The right password unlocks settings and the connection goes ahead, shown by the toast
        // with the address.
        waitUntil(() -> toast().equals(activity.getString(R.string.conn_adress).replace("[ADRESS]", "127.0.0.1")));

        click(connectionRow(0).findViewById(R.id.button_connect));
        // The neutral button forgets the password and also drops every saved connection. The
        // restart below shows both stay gone.
        press(DialogInterface.BUTTON_NEUTRAL);
        assertEquals("", myfiles.connectionPassword);
        assertEquals(0, myfiles.connections.size());
        activity = Robolectric.buildActivity(myfiles.class).setup().get();
        assertEquals(0, myfiles.connections.size());
        assertEquals("", myfiles.connectionPassword);
    }
}
