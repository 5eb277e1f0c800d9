package app.androidtools.myfiles;

import android.content.Context;

/**
 * Stand-in for the ad consent service (its consent information and form loader), which is not
 * rebuilt here. Status: 1 not required, 2 required, 3 obtained. It reports "not required" unless a
 * test sets another status.
 */
public class ConsentSdk {
    public static int status = 1;

    public interface LoadListener {
        void onLoaded(FileSystemHelper form);
    }

    public int getStatus() {
        return status;
    }

    public void loadForm(Context context, LoadListener listener) {
        listener.onLoaded(new FileSystemHelper());
    }
}
