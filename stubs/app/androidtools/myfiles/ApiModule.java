package app.androidtools.myfiles;

/** Stand-in for a Dagger module that ModuleComponent is built with. */
public class ApiModule {
}
