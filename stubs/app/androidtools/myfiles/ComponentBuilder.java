package app.androidtools.myfiles;

/** Stand-in for a Dagger subcomponent builder. */
public class ComponentBuilder {
}
