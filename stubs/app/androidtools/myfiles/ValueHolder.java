package app.androidtools.myfiles;

/** Stand-in for the ads holder that ValueSupplier2 reads on every get. */
public interface ValueHolder {
    Object getValue();
}
