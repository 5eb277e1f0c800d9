package com.google.android.gms.ads.internal.overlay;

/**
 * Stand-in for the ads service's overlay parcel, which is not rebuilt: what an ad overlay is
 * started with.
 */
public class AdOverlayInfoParcel {
    /** Stands for the service's parcel creator. */
    public static final Object CREATOR = new Object();

    public final Object clickListener;
    public final Object overlayClient;
    public final Object adListener;
    public final Object webView;
    public final int orientation;
    public final Object overlayListener;
    public final String overlayName;
    public final Object settings;
    public final String responseId;
    public final String requestId;
    public final String adUnitId;
    public final Object eventListener;
    public final Object customTabsListener;
    public final String sessionId;

    public AdOverlayInfoParcel(Object clickListener, Object overlayClient, Object adListener, Object webView, int orientation,
            Object overlayListener, String overlayName, Object settings, String responseId, String requestId, String adUnitId,
            Object eventListener, Object customTabsListener, String sessionId) {
        this.clickListener = clickListener;
        this.overlayClient = overlayClient;
        this.adListener = adListener;
        this.webView = webView;
        this.orientation = orientation;
        this.overlayListener = overlayListener;
        this.overlayName = overlayName;
        this.settings = settings;
        this.responseId = responseId;
        this.requestId = requestId;
        this.adUnitId = adUnitId;
        this.eventListener = eventListener;
        this.customTabsListener = customTabsListener;
        this.sessionId = sessionId;
    }
}
