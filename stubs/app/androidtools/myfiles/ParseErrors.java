package app.androidtools.myfiles;

/** Stand-in for ExoPlayer's ParserException.createForMalformedContainer. */
public final class ParseErrors {
    private ParseErrors() {
    }

    /**
     * Returns a plain IOException; ExoPlayer returns a ParserException marked as malformed
     * container content.
     */
    public static java.io.IOException createMalformed(String message, Throwable cause) {
        return new java.io.IOException("Malformed container: " + message, cause);
    }
}
