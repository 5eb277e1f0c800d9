package app.androidtools.myfiles;

/** Stand-in, under its minified name, for the ads' own provider interface. */
public interface jk8 {
    Object b();
}
