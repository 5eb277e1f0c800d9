package app.androidtools.myfiles;

/** Stand-in for the ads flags of the web view wrapper. */
public final class ConfigKeys {
    public static final dd3 d5 = new dd3("gads:omid:destroy_delay_ms", 1000);
    public static final dd3 e5 = new dd3("gads:omid:label", false);
    public static final dd3 f5 = new dd3("gads:overlay:label", false);
    public static final dd3 W0 = new dd3("gads:webview:keep_on_remove", false);
    public static final dd3 W3 = new dd3("gads:webview:measure_delegate", false);

    private ConfigKeys() {
    }
}
