/*
 * A PrimitiveProducer for the two given classes that builds each primitive by passing the key
 * material to its factory; the factory's GeneralSecurityException propagates unchanged.
 */
package app.androidtools.myfiles;

import java.security.GeneralSecurityException;

public final class PrimitiveWrapper extends PrimitiveProducer {
    public final PrimitiveFactory primitiveFactory;

    public PrimitiveWrapper(Class cls, Class cls2, PrimitiveFactory primitiveFactory) {
        super(cls, cls2, null);
        this.primitiveFactory = primitiveFactory;
    }

    @Override // app.androidtools.myfiles.PrimitiveProducer
    public final Object getPrimitive(KeyMaterial keyMaterial) throws GeneralSecurityException {
        return this.primitiveFactory.create(keyMaterial);
    }
}
