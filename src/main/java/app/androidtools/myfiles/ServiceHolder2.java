package app.androidtools.myfiles;

public abstract class ServiceHolder2 {

    public static final pc8 instance;

    static {
        // Touches nd8 so that it is initialized before the instance is created.
        nd8 registry = nd8.c;
        instance = new pc8();
    }

    /**
     * Returns the single pc8 built once during class initialization.
     */
    public static pc8 getInstance() {
        return instance;
    }
}
