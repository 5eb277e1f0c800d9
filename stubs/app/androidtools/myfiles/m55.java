package app.androidtools.myfiles;

/** Stand-in, under its minified name, for the ads web view's lifecycle interface. */
public interface m55 {
    void N0();

    void z();
}
