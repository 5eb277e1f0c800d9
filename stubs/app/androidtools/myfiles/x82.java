package app.androidtools.myfiles;

/** Stand-in, under its minified name, for the ads web view's loading interface. */
public interface x82 {
    void L0();
}
