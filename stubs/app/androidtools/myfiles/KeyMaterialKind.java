package app.androidtools.myfiles;

/** Stand-in for Tink's KeyData.KeyMaterialType. */
public enum KeyMaterialKind {
    SYMMETRIC, ASYMMETRIC_PRIVATE, ASYMMETRIC_PUBLIC, REMOTE
}
