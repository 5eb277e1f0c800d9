package app.androidtools.myfiles;

/** Stand-in for the ads settings manager, which reads the same settings as SettingsProvider. */
public final class SettingsManager {
    private static final SettingsManager INSTANCE = new SettingsManager();

    public static SettingsManager c() {
        return INSTANCE;
    }

    public Object a(FlagKey key) {
        return SettingsProvider.instance().read(key);
    }
}
