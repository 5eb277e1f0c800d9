package app.androidtools.myfiles;

import java.security.GeneralSecurityException;

/** Stand-in for Tink's PrimitiveFactory base: makes primitives of one class from keys of another. */
public abstract class PrimitiveProducer {
    public final Class keyClass;
    public final Class primitiveClass;

    public PrimitiveProducer(Class keyClass, Class primitiveClass, Object unused) {
        this.keyClass = keyClass;
        this.primitiveClass = primitiveClass;
    }

    public abstract Object getPrimitive(KeyMaterial key) throws GeneralSecurityException;
}
