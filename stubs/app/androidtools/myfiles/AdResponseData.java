package app.androidtools.myfiles;

/** Stand-in for an ads response: its ad unit and the orientation that its targeting asks for. */
public class AdResponseData {
    public final String adUnitId;
    public final OrientationSetting orientationSetting;

    public AdResponseData(String adUnitId, OrientationSetting orientationSetting) {
        this.adUnitId = adUnitId;
        this.orientationSetting = orientationSetting;
    }
}
