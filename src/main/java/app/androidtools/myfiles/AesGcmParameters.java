/*
 * Immutable description of an AES-GCM key setup: a key size in bytes, a variant, and IV and tag
 * sizes that the constructor always sets to 12 and 16, whatever values are passed in. Whether keys
 * need an ID follows from the variant alone. Equality, hashing and the text form are all built
 * from these fields.
 */
package app.androidtools.myfiles;

import com.google.crypto.tink.aead.AeadParameters;

import java.util.Objects;

/**
 * Parameters for AES-GCM.
 *
 * <ul>
 *   <li>The IV size is fixed to 12 bytes.
 *   <li>The tag size is fixed to 16 bytes.
 * </ul>
 */
public final class AesGcmParameters extends AeadParameters {
    public final int keySizeBytes;
    public final int ivSizeBytes;
    public final int tagSizeBytes;

    public final AesGcmVariant variant;

    public AesGcmParameters(int keySizeBytes, int ivSizeBytes, int tagSizeBytes, AesGcmVariant variant,
            AesGcmParametersMarker marker) {
        this.keySizeBytes = keySizeBytes;
        this.ivSizeBytes = 12;
        this.tagSizeBytes = 16;
        this.variant = variant;
    }

    public static AesGcmParametersBuilder builder() {
        return new AesGcmParametersBuilder(null);
    }

    /**
     * True for every variant except NO_PREFIX, so only NO_PREFIX parameters can be used without a
     * key ID.
     */
    @Override
    public boolean hasIdRequirement() {
        return variant != AesGcmVariant.NO_PREFIX;
    }

    /**
     * Returns the key size in bytes
     */
    public int getKeySizeBytes() {
        return keySizeBytes;
    }

    public AesGcmVariant getVariant() {
        return variant;
    }

    /**
     * Compares only key size and variant. The IV and tag sizes are the same constants in every
     * instance, so hashCode can include them and still agree with this method.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AesGcmParameters)) {
            return false;
        }
        AesGcmParameters that = (AesGcmParameters) o;
        return that.getKeySizeBytes() == getKeySizeBytes()
            && that.getVariant() == getVariant();
    }

    @Override
    public int hashCode() {
        return Objects.hash(
            AesGcmParameters.class,
            keySizeBytes,
            ivSizeBytes,
            tagSizeBytes,
            variant);
    }

    /**
     * For a 32-byte key this gives "AesGcm Parameters (variant: <variant>, 12-byte IV, 16-byte
     * tag, and 32-byte key)", where the variant is shown through its own toString.
     */
    @Override
    public String toString() {
        return "AesGcm Parameters (variant: " + variant
            + ", " + ivSizeBytes + "-byte IV"
            + ", " + tagSizeBytes + "-byte tag"
            + ", and " + keySizeBytes + "-byte key)";
    }
}
