package app.androidtools.myfiles;

/** Stand-in for the ads web view as an overlay sees it. */
public interface AdWebView {
    String getSessionId();

    void setOverlayActive(boolean active);
}
