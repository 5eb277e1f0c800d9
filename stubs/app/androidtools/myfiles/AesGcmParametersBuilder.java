package app.androidtools.myfiles;

import java.security.GeneralSecurityException;

/** Stand-in for Tink's AesGcmParameters.Builder: a key size of 16, 24 or 32 bytes and a variant. */
public final class AesGcmParametersBuilder {
    public Integer keySizeBytes;
    public AesGcmVariant variant = AesGcmVariant.NO_PREFIX;

    public AesGcmParametersBuilder(Object unused) {
    }

    public AesGcmParametersBuilder setKeySizeBytes(int keySizeBytes) throws GeneralSecurityException {
        if (keySizeBytes != 16 && keySizeBytes != 24 && keySizeBytes != 32) {
            throw new GeneralSecurityException("Invalid key size " + keySizeBytes + "; only 16, 24 and 32 bytes are supported");
        }
        this.keySizeBytes = keySizeBytes;
        return this;
    }

    public AesGcmParametersBuilder setVariant(AesGcmVariant variant) {
        this.variant = variant;
        return this;
    }

    public AesGcmParameters build() throws GeneralSecurityException {
        if (keySizeBytes == null) {
            throw new GeneralSecurityException("Key size is not set");
        }
        return new AesGcmParameters(keySizeBytes, 12, 16, variant, null);
    }
}
