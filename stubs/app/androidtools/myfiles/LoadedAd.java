package app.androidtools.myfiles;

/** Stand-in for a loaded ad: its overlay client. */
public class LoadedAd {
    public final OverlayClient overlayClient;

    public LoadedAd(OverlayClient overlayClient) {
        this.overlayClient = overlayClient;
    }

    public OverlayClient getOverlayClient() {
        return overlayClient;
    }
}
