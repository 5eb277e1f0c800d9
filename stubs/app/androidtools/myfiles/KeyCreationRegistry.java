package app.androidtools.myfiles;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Tink's MutableKeyCreationRegistry: key creators by parameters class. */
public final class KeyCreationRegistry {
    private static final KeyCreationRegistry GLOBAL = new KeyCreationRegistry();
    public final Map<Class, KeyCreationFunction> creators = new HashMap<>();

    public static KeyCreationRegistry globalInstance() {
        return GLOBAL;
    }

    public synchronized void add(KeyCreationFunction creator, Class parametersClass) {
        creators.put(parametersClass, creator);
    }
}
