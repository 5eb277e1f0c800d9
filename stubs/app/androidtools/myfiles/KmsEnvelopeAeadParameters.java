package app.androidtools.myfiles;

/** Stand-in for Tink's KmsEnvelopeAeadParameters: a KEK URI and the DEK parameters. */
public final class KmsEnvelopeAeadParameters {
    public final String kekUri;
    public final Object dekParameters;

    public KmsEnvelopeAeadParameters(String kekUri, Object dekParameters) {
        this.kekUri = kekUri;
        this.dekParameters = dekParameters;
    }
}
