package app.androidtools.myfiles;

/** Stand-in for the unused last constructor argument of Tink's AesGcmParameters. */
public final class AesGcmParametersMarker {
}
