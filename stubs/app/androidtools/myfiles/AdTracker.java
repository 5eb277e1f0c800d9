package app.androidtools.myfiles;

import android.view.View;

/** Stand-in for the ads tracker of a view's visibility. */
public interface AdTracker {
    void reportVisibility(View view, VisibilityState state, String reason);
}
