package app.androidtools.myfiles;

/** Stand-in for ExoPlayer's Assertions. */
public final class Assertions {
    private Assertions() {
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
