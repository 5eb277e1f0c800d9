package app.androidtools.myfiles;

/** Stand-in for Tink's KeyManager: a type URL with its primitive class, material kind and key parser. */
public final class KeyManagerHandle {
    public final String typeUrl;
    public final Class primitiveClass;
    public final KeyMaterialKind kind;
    public final Object parser;

    public KeyManagerHandle(String typeUrl, Class primitiveClass, KeyMaterialKind kind, Object parser) {
        this.typeUrl = typeUrl;
        this.primitiveClass = primitiveClass;
        this.kind = kind;
        this.parser = parser;
    }
}
