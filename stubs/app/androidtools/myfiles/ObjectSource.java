package app.androidtools.myfiles;

/** Stand-in for Dagger's Factory that ValueSupplier implements. */
public interface ObjectSource {
    Object get();
}
