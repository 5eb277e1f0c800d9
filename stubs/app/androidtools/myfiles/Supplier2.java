package app.androidtools.myfiles;

/** Stand-in for the ads' own provider interface, whose get is named b. */
public interface Supplier2 {
    Object b();
}
