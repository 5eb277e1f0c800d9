package app.androidtools.myfiles;

/** Stand-in for the Dagger component that ModuleComponent belongs to. */
public class ParentComponent {
}
