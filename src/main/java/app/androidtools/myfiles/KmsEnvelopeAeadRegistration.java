/*
 * Registers KMS envelope AEAD support with four global registries: serialization, key creation,
 * primitive constructors and the key-manager catalog. The three constants are built once at class
 * load and handed to those registries by register.
 */
package app.androidtools.myfiles;

import java.security.GeneralSecurityException;

public abstract class KmsEnvelopeAeadRegistration {
    public static final KeyManagerHandle KMS_ENVELOPE_AEAD_KEY_TEMPLATE = LegacyKeyManagers.create(
        "type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey", AeadPrimitive.class,
        KeyMaterialKind.SYMMETRIC,
        KmsEnvelopeAeadKeyProto.parser());

    /**
     * Casts its input to KmsEnvelopeAeadParameters, so it only fits that parameter class, which is
     * the class it is registered under in register.
     */
    public static final KeyCreationFunction KMS_ENVELOPE_AEAD_PRIMITIVE_CONSTRUCTOR =
        (key, access) -> KmsEnvelopeAeadKey.create((KmsEnvelopeAeadParameters) key, access);

    public static final PrimitiveBuilder KMS_ENVELOPE_AEAD_KEY_MANAGER =
        PrimitiveBuilder.create(
            new KmsEnvelopeAeadPrimitiveFunction(),
            KmsEnvelopeAeadKey.class,
            AeadPrimitive.class);

    /**
     * Throws before touching any registry when FipsCompatibility.isCompatible(1) is false.
     * Otherwise it registers, in order, the serialization, the key-creation function, the
     * primitive builder and the key manager, and passes globalKeyTemplates on to the catalog.
     */
    public static void register(boolean globalKeyTemplates) throws GeneralSecurityException {
        if (!FipsCompatibility.isCompatible(1)) {
            throw new GeneralSecurityException("Registering KMS Envelope AEAD is not supported in FIPS mode");
        }
        ByteSequence typeUrl = KmsEnvelopeAeadSerialization.TYPE_URL;
        KmsEnvelopeAeadSerialization.register(SerializationRegistry.globalInstance());
        KeyCreationRegistry.globalInstance().add(KMS_ENVELOPE_AEAD_PRIMITIVE_CONSTRUCTOR, KmsEnvelopeAeadParameters.class);
        PrimitiveConstructorRegistry.globalInstance().register(KMS_ENVELOPE_AEAD_KEY_MANAGER);
        KeyManagerCatalog.globalInstance().register(KMS_ENVELOPE_AEAD_KEY_TEMPLATE, globalKeyTemplates);
    }
}
