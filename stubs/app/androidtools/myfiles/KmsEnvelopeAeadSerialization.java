package app.androidtools.myfiles;

/** Stand-in for Tink's LegacyKmsEnvelopeAeadProtoSerialization: registers itself under its type URL. */
public final class KmsEnvelopeAeadSerialization {
    public static final ByteSequence TYPE_URL = ByteSequence.copyOf("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey");

    private KmsEnvelopeAeadSerialization() {
    }

    public static void register(SerializationRegistry registry) {
        registry.serializations.put(TYPE_URL, KmsEnvelopeAeadSerialization.class);
    }
}
