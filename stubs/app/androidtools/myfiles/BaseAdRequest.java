package app.androidtools.myfiles;

/** Stand-in for the ads request: its builder and extras. */
public class BaseAdRequest {
    public final RequestBuilder builder;
    public final RequestExtras extras;

    public BaseAdRequest(RequestBuilder builder, RequestExtras extras) {
        this.builder = builder;
        this.extras = extras;
    }
}
