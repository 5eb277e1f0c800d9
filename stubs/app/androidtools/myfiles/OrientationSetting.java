package app.androidtools.myfiles;

/** Stand-in for the orientation that an ad's targeting asks for: 1 portrait, 2 landscape. */
public class OrientationSetting {
    public final int orientation;

    public OrientationSetting(int orientation) {
        this.orientation = orientation;
    }
}
