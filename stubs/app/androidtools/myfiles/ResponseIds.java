package app.androidtools.myfiles;

/** Stand-in for the ids of an ads response. */
public class ResponseIds {
    public final String requestId;
    public final String responseId;

    public ResponseIds(String requestId, String responseId) {
        this.requestId = requestId;
        this.responseId = responseId;
    }
}
