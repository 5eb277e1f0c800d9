package app.androidtools.myfiles;

/** Stand-in for the Dagger provider that builds ModuleComponent's subcomponent anew on each get. */
public class FeatureComponentProvider implements InstanceProvider {
    public final InstanceProvider moduleProvider;
    public final InstanceProvider repositoryProvider;

    public FeatureComponentProvider(InstanceProvider moduleProvider, InstanceProvider repositoryProvider) {
        this.moduleProvider = moduleProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        return new FeatureComponent((ModuleComponent) moduleProvider.get(), (Repository) repositoryProvider.get());
    }
}
