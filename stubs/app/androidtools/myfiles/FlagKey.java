package app.androidtools.myfiles;

/** Stand-in for the ads flag: a name and the value that holds unless the settings give another. */
public class FlagKey {
    public final String name;
    public final Object defaultValue;

    public FlagKey(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /** The flag's current value; e, get and getValue are the names that the pieces use for it. */
    public Object e() {
        return SettingsProvider.instance().read(this);
    }

    public Object get() {
        return e();
    }

    public Object getValue() {
        return e();
    }
}
