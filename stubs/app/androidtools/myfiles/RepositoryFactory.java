package app.androidtools.myfiles;

/** Stand-in for the Dagger factory of the repository: a new one from the settings on each get. */
public class RepositoryFactory implements InstanceProvider {
    public final InstanceProvider settingsProvider;

    public RepositoryFactory(InstanceProvider settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    public static Repository create(Callback settings) {
        return new Repository(settings);
    }

    @Override
    public Object get() {
        return create((Callback) settingsProvider.get());
    }
}
