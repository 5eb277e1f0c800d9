package app.androidtools.myfiles;

/** Stand-in for the provider of the session settings. */
public interface SettingsSupplier extends Supplier {
    Settings getSettings();
}
