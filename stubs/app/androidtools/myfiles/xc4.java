package app.androidtools.myfiles;

/** Stand-in, under its minified name, for the ads web view's messaging interface. */
public interface xc4 {
    void q(String event, String json);

    ud4 q1();

    void v1(String viewName);
}
