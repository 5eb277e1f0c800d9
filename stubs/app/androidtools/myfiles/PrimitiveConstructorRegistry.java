package app.androidtools.myfiles;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Tink's MutablePrimitiveRegistry: primitive constructors by key class. */
public final class PrimitiveConstructorRegistry {
    private static final PrimitiveConstructorRegistry GLOBAL = new PrimitiveConstructorRegistry();
    public final Map<Class, PrimitiveBuilder> constructors = new HashMap<>();

    public static PrimitiveConstructorRegistry globalInstance() {
        return GLOBAL;
    }

    public synchronized void register(PrimitiveBuilder constructor) {
        // Replaces any earlier entry silently; Tink throws when a different constructor is already
        // registered.
        constructors.put(constructor.keyClass, constructor);
    }
}
