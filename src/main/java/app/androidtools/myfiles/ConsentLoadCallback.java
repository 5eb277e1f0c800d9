/*
 * Reacts to a loaded consent form by storing it on the activity and branching on the consent
 * manager's status. Status 2 shows the form, and ConsentErrorHandler reloads it when it is
 * dismissed. Status 1 refreshes the main screen. Status 3 checks the stored consent strings, sets
 * an expiry time once and saves it to preferences. With the refresh flag set, statuses 1 and 3
 * also browse the selected directory again.
 */
package app.androidtools.myfiles;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class ConsentLoadCallback implements ConsentSdk.LoadListener {
    public final myfiles activity;
    public final boolean refresh;

    public ConsentLoadCallback(myfiles activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onLoaded(FileSystemHelper fileSystemHelper) {
        myfiles activity = this.activity;
        activity.fileSystem = fileSystemHelper;
        // getStatus is called again before each check instead of being read once.
        if (activity.consentManager.getStatus() == 2) {
            fileSystemHelper.show(activity, new ConsentErrorHandler(this));
        }

        if (activity.consentManager.getStatus() == 1) {
            myfiles.refreshMain(activity);
            if (this.refresh) {
                myfiles.browseDirectory(myfiles.appContext, myfiles.selectedDirectory, null, null, Boolean.FALSE);
            }
        }

        if (activity.consentManager.getStatus() == 3) {
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(myfiles.appContext);
            String string = defaultSharedPreferences.getString("IABTCF_VendorConsents", null);
            String string2 = defaultSharedPreferences.getString("IABTCF_PurposeConsents", null);
            // Consent counts as granted only when the vendor string contains a 1 and the purpose
            // string matches the given pattern; if either string is missing, the else branch runs.
            if (string != null && string.contains("1") && string2 != null && string2.matches("")) {
                // The expiry is set only while it is still 0, so an existing deadline is kept;
                // this branch adds consentTimeout to the current time, and the other branch adds
                // cacheMaxAge.
                if (myfiles.consentExpiry == 0) {
                    myfiles.consentExpiry = System.currentTimeMillis() + activity.consentTimeout;
                }

                myfiles.refreshMain(activity);
            } else {
                // Without consent, the ad manager reference is cleared.
                myfiles.adManager = null;
                if (myfiles.consentExpiry == 0) {
                    myfiles.consentExpiry = System.currentTimeMillis() + activity.cacheMaxAge;
                }
            }

            if (this.refresh) {
                myfiles.browseDirectory(myfiles.appContext, myfiles.selectedDirectory, null, null, Boolean.FALSE);
            }
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(myfiles.appContext);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putLong("Length_of_consent", myfiles.consentExpiry);
            // commit writes synchronously, so the expiry is stored before this callback returns.
            editor.commit();
        }

    }
}
