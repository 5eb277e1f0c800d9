/*
 * Immutable holder for a request's URL, headers, body and optional RequestOptions. The shorter
 * constructors chain to the four-argument one with null options.
 */
package app.androidtools.myfiles;

import java.util.Collections;
import java.util.Map;

public final class HttpRequest {

    public final Map headers;

    public final String url;

    public final RequestOptions options;

    public final RequestBody body;

    public HttpRequest(String url, RequestBody body) {
        // Headers default to an empty map when none are given.
        this(url, Collections.<String, String>emptyMap(), body, null);
    }


    public HttpRequest(String url, Map headers, RequestBody body) {
        this(url, headers, body, null);
    }

    public HttpRequest(String url, Map headers, RequestBody body, RequestOptions options) {
        this.url = url;
        this.headers = headers;
        this.body = body;
        this.options = options;
    }


    public final RequestBody getBody() {
        return body;
    }


    public final RequestOptions getOptions() {
        return options;
    }


    public final String getUrl() {
        return url;
    }


    public final Map getHeaders() {
        // Null headers, which are possible through the longer constructors, read as an empty map,
        // so callers need no null check.
        return headers == null ? Collections.<String, String>emptyMap() : headers;
    }
}
