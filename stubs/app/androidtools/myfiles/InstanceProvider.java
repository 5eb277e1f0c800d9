package app.androidtools.myfiles;

/** Stand-in for Dagger's Provider in the components that ModuleComponent builds. */
public interface InstanceProvider {
    Object get();
}
