package app.androidtools.myfiles;

/** Stand-in, under its minified name, for the ads supplier of a scheduled value. */
public interface ki6 {
    int a();

    oi0 b();
}
