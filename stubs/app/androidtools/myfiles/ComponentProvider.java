package app.androidtools.myfiles;

/** Stand-in for the Dagger component interface that ModuleComponent implements. */
public interface ComponentProvider {
    ComponentBuilder createBuilder();

    FeatureComponent getComponent();
}
