package app.androidtools.myfiles;

/** Stand-in for the ads configuration of an overlay. */
public class AdConfig {
    public final int orientation;
    public final String overlayName;
    public final boolean customCloseAllowed;
    public final ResponseIds ids;
    public final boolean customTabs;

    public AdConfig(int orientation, String overlayName, boolean customCloseAllowed, ResponseIds ids, boolean customTabs) {
        this.orientation = orientation;
        this.overlayName = overlayName;
        this.customCloseAllowed = customCloseAllowed;
        this.ids = ids;
        this.customTabs = customTabs;
    }

    public boolean supportsCustomTabs() {
        return customTabs;
    }
}
