package app.androidtools.myfiles;

/** Stand-in for the builder of ModuleComponent's subcomponent. */
public class SubcomponentBuilder extends ComponentBuilder {
    public final ParentComponent parent;
    public final ModuleComponent module;

    public SubcomponentBuilder(ParentComponent parent, ModuleComponent module, Object unused) {
        this.parent = parent;
        this.module = module;
    }
}
