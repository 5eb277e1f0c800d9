/*
 * Final request type whose constructors only forward to BaseAdRequest; the one-argument form
 * passes null extras.
 */
package app.androidtools.myfiles;

public final class AdRequestWrapper extends BaseAdRequest {
    public AdRequestWrapper(RequestBuilder builder,RequestExtras extras) {
        super(builder,extras);
    }

    public AdRequestWrapper(RequestBuilder builder) {
        super(builder,null);
    }
}
