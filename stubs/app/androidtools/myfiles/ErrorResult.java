package app.androidtools.myfiles;

/** Stand-in for the ads request configuration: the request, its format and spec, and whether it is restricted. */
public class ErrorResult {
    public final RequestParams request;
    public final String format;
    public final String adSpec;
    public final boolean restricted;
    public int errorKind;

    public ErrorResult(RequestParams request, String format, String adSpec, boolean restricted) {
        this.request = request;
        this.format = format;
        this.adSpec = adSpec;
        this.restricted = restricted;
    }
}
