package app.androidtools.myfiles;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Keeps the saved connections and the settings password in the default preferences. */
public class SaveSettingsTask extends AsyncTask<Void, Void, Void> {
    public final Context context;

    public SaveSettingsTask(Context context) {
        this.context = context;
    }

    @Override
    public Void doInBackground(Void... params) {
        JSONArray list = new JSONArray();
        try {
            for (ConnectionInfo c : myfiles.connections) {
                // These keys must match the ones load reads.
                list.put(new JSONObject().put("type", c.type).put("name", c.name).put("host", c.host)
                        .put("second", c.secondAddress).put("port", c.port).put("user", c.user)
                        .put("password", c.password).put("domain", c.domain).put("path", c.startPath)
                        .put("active", c.activeMode).put("hidden", c.hiddenShown));
            }
        } catch (JSONException e) {
            // The checked JSONException becomes an unchecked one on the worker thread.
            throw new IllegalStateException(e);
        }
        // commit writes synchronously, which this worker thread can afford. The list is replaced
        // as a whole.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("connections", list.toString())
                .putString("settings_password", myfiles.connectionPassword).commit();
        return null;
    }

    /** Reads back what doInBackground kept. */
    public static void load(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // An empty value means no settings password.
        myfiles.connectionPassword = prefs.getString("settings_password", "");
        myfiles.connections.clear();
        try {
            // When nothing was saved, this reads as an empty array.
            JSONArray list = new JSONArray(prefs.getString("connections", "[]"));
            for (int i = 0; i < list.length(); i++) {
                JSONObject c = list.getJSONObject(i);
                // Every key but domain is required, and a missing one throws. optString gives an
                // empty domain for lists saved without it.
                myfiles.connections.add(new ConnectionInfo(c.getInt("type"), c.getString("name"), c.getString("host"),
                        c.getString("second"), c.getInt("port"), c.getString("user"), c.getString("password"),
                        c.optString("domain", ""), c.getString("path"), c.getBoolean("active"), c.getBoolean("hidden")));
            }
        } catch (JSONException e) {
            // One unreadable entry clears them all, so a partial list is never kept.
            myfiles.connections.clear();
        }
    }
}
