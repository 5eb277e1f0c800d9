package app.androidtools.myfiles;

/** Stand-in for Tink's FIPS check: this build is not restricted to FIPS, so every algorithm is allowed. */
public final class FipsCompatibility {
    private FipsCompatibility() {
    }

    public static boolean isCompatible(int compatibility) {
        // Always true, ignoring the argument; Tink refuses non-FIPS algorithms in FIPS-only mode.
        return true;
    }
}
