package app.androidtools.myfiles;

/** Stand-in for the repository of a module's settings. */
public class Repository {
    public final Callback settings;

    public Repository(Callback settings) {
        this.settings = settings;
    }
}
