package app.androidtools.myfiles;

import android.view.View;

/** Stand-in for the ads monitor of a view. */
public interface ViewMonitor {
    void track(View view);
}
