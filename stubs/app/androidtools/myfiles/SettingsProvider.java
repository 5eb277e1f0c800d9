package app.androidtools.myfiles;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the ads settings: each flag's value, which is its default until values holds
 * another. The three accessors and three readers are the names that the pieces use for one thing.
 */
public final class SettingsProvider {
    private static final SettingsProvider INSTANCE = new SettingsProvider();

    public final Map<FlagKey, Object> values = new ConcurrentHashMap<>();

    public static SettingsProvider instance() {
        return INSTANCE;
    }

    public static SettingsProvider current() {
        return INSTANCE;
    }

    public static SettingsProvider getInstance() {
        return INSTANCE;
    }

    public Object read(FlagKey key) {
        Object value = values.get(key);
        return value != null ? value : key.defaultValue;
    }

    public Object getValue(FlagKey key) {
        return read(key);
    }

    public Object get(FlagKey key) {
        return read(key);
    }
}
