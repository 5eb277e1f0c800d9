package app.androidtools.myfiles;

/** Stand-in for Tink's LegacyKeyManagerImpl factory. */
public final class LegacyKeyManagers {
    private LegacyKeyManagers() {
    }

    public static KeyManagerHandle create(String typeUrl, Class primitiveClass, KeyMaterialKind kind, Object parser) {
        return new KeyManagerHandle(typeUrl, primitiveClass, kind, parser);
    }
}
