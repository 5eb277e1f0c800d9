package app.androidtools.myfiles;

import android.app.Activity;

/**
 * Stand-in for the ad consent form, which is not rebuilt here: showing it counts as the user
 * answering it, so the consent becomes obtained and the form is dismissed at once.
 */
public class FileSystemHelper {
    public interface DismissListener {
        void onDismissed(ConsentError error);
    }

    public void show(Activity activity, DismissListener listener) {
        ConsentSdk.status = 3;
        listener.onDismissed(null);
    }
}
