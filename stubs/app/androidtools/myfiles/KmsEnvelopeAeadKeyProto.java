package app.androidtools.myfiles;

/** Stand-in for Tink's KmsEnvelopeAeadKey proto, whose parser is only handed on. */
public final class KmsEnvelopeAeadKeyProto {
    private static final Object PARSER = new Object();

    private KmsEnvelopeAeadKeyProto() {
    }

    public static Object parser() {
        return PARSER;
    }
}
