package app.androidtools.myfiles;

/** Stand-in, under its minified name, for an ads flag read through SettingsManager. */
public class dd3 extends FlagKey {
    public dd3(String name, Object defaultValue) {
        super(name, defaultValue);
    }
}
