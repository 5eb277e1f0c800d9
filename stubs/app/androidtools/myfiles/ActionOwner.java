package app.androidtools.myfiles;

/** Stand-in for the ads object that runs an action by its code. */
public interface ActionOwner {
    void handle(int code, int variant);

    static void handle(ActionOwner owner, int code, int variant) {
        owner.handle(code, variant);
    }
}
