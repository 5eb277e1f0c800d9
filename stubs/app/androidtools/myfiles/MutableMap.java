package app.androidtools.myfiles;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for protobuf's MapFieldLite: a map field that refuses changes once made immutable. */
public final class MutableMap<K, V> extends LinkedHashMap<K, V> {
    private static final MutableMap EMPTY = new MutableMap();

    static {
        EMPTY.makeImmutable();
    }

    private boolean isMutable = true;

    public static <K, V> MutableMap<K, V> emptyInstance() {
        return EMPTY;
    }

    public boolean isMutable() {
        return isMutable;
    }

    public void makeImmutable() {
        isMutable = false;
    }

    public MutableMap<K, V> mutableCopy() {
        MutableMap<K, V> copy = new MutableMap<>();
        copy.mergeFrom(this);
        return copy;
    }

    public void mergeFrom(MutableMap<K, V> other) {
        for (Map.Entry<K, V> entry : other.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Only put checks mutability here; protobuf's MapFieldLite also refuses remove and clear once
     * made immutable.
     */
    @Override
    public V put(K key, V value) {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
        return super.put(key, value);
    }
}
