package app.androidtools.myfiles;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Tink's MutableSerializationRegistry: serializations by type URL. */
public final class SerializationRegistry {
    private static final SerializationRegistry GLOBAL = new SerializationRegistry();
    public final Map<ByteSequence, Object> serializations = new HashMap<>();

    public static SerializationRegistry globalInstance() {
        return GLOBAL;
    }
}
