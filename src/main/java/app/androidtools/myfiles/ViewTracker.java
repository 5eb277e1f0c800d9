/*
 * Runnable that passes its view to the monitor only when both the view-tracking setting and the
 * global tracking state are enabled at run time.
 */
package app.androidtools.myfiles;

import android.view.View;

public final class ViewTracker implements Runnable {
    public final ViewMonitor monitor;
    public final View view;

    public ViewTracker(ViewMonitor monitor, View view) {
        this.monitor = monitor;
        this.view = view;
    }

    @Override
    public final void run() {
        if ((Boolean) SettingsProvider.getInstance().getValue(FlagKeys.VIEW_TRACKING) && TrackingState.isEnabled()) {
            this.monitor.track(this.view);
        }
    }
}
