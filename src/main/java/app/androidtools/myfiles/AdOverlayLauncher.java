/*
 * Shows a full-screen ad overlay. showOverlay takes the completed value of webViewHolder, marks
 * the web view's overlay as active, derives mute, custom controls and volume from the video
 * options, and resolves the orientation from the config or the response's targeting. It packs
 * these with the config ids and listeners into an AdOverlayInfoParcel that OverlayStarter
 * launches. All inputs arrive through the constructor and are final, so every call works on the
 * same ad objects.
 */
package app.androidtools.myfiles;

import android.content.Context;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

public final class AdOverlayLauncher implements OverlayShower {
    public final CustomTabsListener customTabsListener;
    public final AdConfig adConfig;
    public final AdWebView adWebView;
    public final LaunchCallback launchCallback;
    public final PendingResult webViewHolder;
    public final AdResponseData adResponse;
    public final OverlayListener overlayListener;
    public final VideoOptions videoController;
    public final boolean useVideoController;

    public AdOverlayLauncher(OverlayListener overlayListener,
                             PendingResult webViewHolder,
                             AdConfig adConfig,
                             AdWebView adWebView,
                             AdResponseData adResponse, boolean useVideoController, VideoOptions videoController, CustomTabsListener customTabsListener, LaunchCallback launchCallback) {
        this.overlayListener = overlayListener;
        this.webViewHolder = webViewHolder;
        this.adConfig = adConfig;
        this.adWebView = adWebView;
        this.adResponse = adResponse;
        this.useVideoController = useVideoController;
        this.videoController = videoController;
        this.customTabsListener = customTabsListener;
        this.launchCallback = launchCallback;
    }

    @Override // app.androidtools.myfiles.OverlayShower
    public final void showOverlay(boolean immersiveMode,
                                  Context context,
                                  OverlayEventListener eventListener) {
        LoadedAd loadedAd = (LoadedAd) FutureUtils.getCompleted(this.webViewHolder);
        this.adWebView.setOverlayActive(true);
        // With useVideoController false, the overlay starts muted, without custom controls and at
        // volume 0; videoController is then never touched, so it may be null.
        boolean startMuted = this.useVideoController ? this.videoController.startMuted(true) : true;
        boolean customControls = this.useVideoController ? this.videoController.isCustomControlsEnabled() : false;
        float volume = this.useVideoController ? this.videoController.getVolume() : 0.0f;
        boolean customCloseAllowed = this.adConfig.customCloseAllowed;
        OverlaySettings overlaySettings = new OverlaySettings(startMuted, true, customControls, volume, -1, immersiveMode, customCloseAllowed, false);
        // eventListener is optional; when given, it hears onShowing before the parcel is built and
        // the overlay launched, and it is also stored in the parcel.
        if (eventListener != null) {
            eventListener.onShowing();
        }
        AdRuntime.current();
        Object creator = AdOverlayInfoParcel.CREATOR;
        OverlayClient overlayClient = loadedAd.getOverlayClient();

        AdWebView webView = this.adWebView;
        int orientation = this.adConfig.orientation;
        // -1 means the config leaves the orientation to the targeting settings
        if (orientation == -1) {
            OrientationSetting orientationSetting = this.adResponse.orientationSetting;
            if (orientationSetting != null) {
                int targetOrientation = orientationSetting.orientation;
                // Targeting orientation 1 maps to 7 and 2 maps to 6, so a response targeting 2
                // launches with 6; any other value, or no targeting setting, logs an error and
                // keeps the config's -1.
                if (targetOrientation == 1) {
                    orientation = 7;
                } else if (targetOrientation == 2) {
                    orientation = 6;
                } else {
                    AdLog.logError("Error setting app open orientation; no targeting orientation available.");
                    orientation = this.adConfig.orientation;
                }
            } else {
                AdLog.logError("Error setting app open orientation; no targeting orientation available.");
                orientation = this.adConfig.orientation;
            }
        }
        OverlayListener listener = this.overlayListener;
        AdConfig config = this.adConfig;
        String overlayName = config.overlayName;
        ResponseIds ids = config.ids;
        String responseId = ids.responseId;
        String requestId = ids.requestId;
        AdResponseData response = this.adResponse;
        // The custom tabs listener goes into the parcel only when the config supports custom tabs;
        // otherwise null is passed.
        CustomTabsListener customTabsL = config.supportsCustomTabs() ? this.customTabsListener : null;
        String adUnitId = response.adUnitId;
        String sessionId = this.adWebView.getSessionId();
        AdOverlayInfoParcel adOverlayInfoParcel = new AdOverlayInfoParcel(null, overlayClient, null, webView, orientation, listener, overlayName, overlaySettings, responseId, requestId, adUnitId, eventListener, customTabsL, sessionId);
        // Launch goes through OverlayStarter with a fixed true flag and the launchCallback from
        // the constructor.
        OverlayStarter.launch(context, adOverlayInfoParcel, true, this.launchCallback);
    }
}
