package app.androidtools.myfiles;

/** Stand-in, under its minified name, for the ads omid session: its handle and whether it runs. */
public interface cz5 {
    Object a();

    boolean b();
}
