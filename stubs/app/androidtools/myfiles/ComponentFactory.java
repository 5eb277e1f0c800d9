package app.androidtools.myfiles;

/** Stand-in for a Firebase-style component factory. */
public interface ComponentFactory {
    Component create(ComponentContext context, String first, String second);
}
