package app.androidtools.myfiles;

/**
 * Stand-in for Tink's KMS envelope AEAD constructor; no KMS can be had here, so the primitive
 * it makes is a plain AEAD primitive with no operations.
 */
public final class KmsEnvelopeAeadPrimitiveFunction implements PrimitiveFactory {
    @Override
    public Object create(KeyMaterial key) {
        return new AeadPrimitive() {
            @Override
            public String toString() {
                return "KMS envelope AEAD for " + ((KmsEnvelopeAeadKey) key).parameters.kekUri;
            }
        };
    }
}
