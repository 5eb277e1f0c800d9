package app.androidtools.myfiles;

/** Stand-in for the ads flag registry, which reads the same settings as SettingsProvider. */
public final class FlagRegistry {
    private FlagRegistry() {
    }

    public static SettingsProvider getInstance() {
        return SettingsProvider.instance();
    }
}
