package app.androidtools.myfiles;

/** Stand-in for the context that a ComponentFactory builds in. */
public class ComponentContext {
}
