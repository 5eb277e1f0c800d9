package app.androidtools.myfiles;

/** Stand-in for Tink's LegacyKmsEnvelopeAeadKey: parameters with an optional id requirement. */
public final class KmsEnvelopeAeadKey implements KeyMaterial {
    public final KmsEnvelopeAeadParameters parameters;
    public final Integer idRequirement;

    private KmsEnvelopeAeadKey(KmsEnvelopeAeadParameters parameters, Integer idRequirement) {
        this.parameters = parameters;
        this.idRequirement = idRequirement;
    }

    public static KmsEnvelopeAeadKey create(KmsEnvelopeAeadParameters parameters, Integer idRequirement) {
        // Any idRequirement is accepted; Tink throws when it does not fit the variant.
        return new KmsEnvelopeAeadKey(parameters, idRequirement);
    }
}
