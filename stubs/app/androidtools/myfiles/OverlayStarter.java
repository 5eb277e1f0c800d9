package app.androidtools.myfiles;

import android.content.Context;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for the ads overlay launcher, whose activity is not rebuilt: it keeps each overlay that it starts. */
public final class OverlayStarter {
    public static final List<AdOverlayInfoParcel> launched = new CopyOnWriteArrayList<>();

    private OverlayStarter() {
    }

    public static void launch(Context context, AdOverlayInfoParcel overlay, boolean fromAd, LaunchCallback callback) {
        launched.add(overlay);
    }
}
