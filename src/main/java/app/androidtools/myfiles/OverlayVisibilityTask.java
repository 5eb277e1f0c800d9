package app.androidtools.myfiles;

import android.view.View;

/**
 * Reports the overlay view as not visible to the {@link AdTracker}.
 */
public final class OverlayVisibilityTask implements Runnable {

    /**
     * Runnable that tells the tracker the overlay view is not visible, tagged "Ad overlay".
     */
    private final AdTracker adTracker;
    private final View overlayView;

    public OverlayVisibilityTask(AdTracker adTracker, View overlayView) {
        this.adTracker = adTracker;
        this.overlayView = overlayView;
    }

    @Override
    public final void run() {
        adTracker.reportVisibility(overlayView, VisibilityState.NOT_VISIBLE, "Ad overlay");
    }

}
