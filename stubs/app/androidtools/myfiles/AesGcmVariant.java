package app.androidtools.myfiles;

/** Stand-in for Tink's AesGcmParameters.Variant: the prefix kind of the ciphertexts. */
public enum AesGcmVariant {
    TINK, CRUNCHY, NO_PREFIX
}
