package app.androidtools.myfiles;

/** Stand-in for the ads holder that a ValueSupplier hands out. */
public class Holder {
}
