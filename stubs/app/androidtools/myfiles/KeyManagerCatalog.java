package app.androidtools.myfiles;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Tink's KeyManagerRegistry: key managers by type URL, with whether new keys are allowed. */
public final class KeyManagerCatalog {
    private static final KeyManagerCatalog GLOBAL = new KeyManagerCatalog();
    public final Map<String, KeyManagerHandle> managers = new HashMap<>();
    public final Map<String, Boolean> newKeyAllowed = new HashMap<>();

    public static KeyManagerCatalog globalInstance() {
        return GLOBAL;
    }

    public synchronized void register(KeyManagerHandle manager, boolean allowNewKeys) {
        // This overwrites any entry; Tink rejects another manager class for a taken URL.
        managers.put(manager.typeUrl, manager);
        newKeyAllowed.put(manager.typeUrl, allowNewKeys);
    }
}
