package app.androidtools.myfiles;

/** Stand-in for protobuf's Internal null checks. */
public final class NullChecks {
    private NullChecks() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
