package app.androidtools.myfiles;

/** Stand-in for Dagger's Factory that SetProvider implements. */
public interface ObjectFactory {
    Object get();
}
