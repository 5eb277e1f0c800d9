package app.androidtools.myfiles;

/** Stand-in for the ads mapper of a request's error to its kind: 1 no fill, 2 network, 3 other. */
public final class ErrorCodeMapper {
    private ErrorCodeMapper() {
    }

    public static int map(ErrorResult result) {
        return result.errorKind;
    }
}
