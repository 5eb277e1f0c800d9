package app.androidtools.myfiles;

/** Stand-in for ModuleComponent's subcomponent, built from the module and its repository. */
public class FeatureComponent {
    public final ModuleComponent module;
    public final Repository repository;

    public FeatureComponent(ModuleComponent module, Repository repository) {
        this.module = module;
        this.repository = repository;
    }
}
