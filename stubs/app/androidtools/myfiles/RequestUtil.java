package app.androidtools.myfiles;

/** Stand-in for the ads helpers that name where a request comes from. */
public final class RequestUtil {
    private RequestUtil() {
    }

    public static String getSource(RequestParams request) {
        return request.source;
    }

    public static String toName(String source) {
        return source == null ? "" : source;
    }
}
