/*
 * Creates one SharedComponent when the class loads; getInstance always returns that same object.
 */
package app.androidtools.myfiles;

public abstract class InstanceHolder3 {
    public static final SharedComponent instance = new SharedComponent();

    public static SharedComponent getInstance() {
        return instance;
    }
}
