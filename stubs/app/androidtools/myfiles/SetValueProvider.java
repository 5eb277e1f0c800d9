package app.androidtools.myfiles;

/** Stand-in for Dagger's set provider that SetProvider reads. */
public interface SetValueProvider extends ValueProvider {
}
