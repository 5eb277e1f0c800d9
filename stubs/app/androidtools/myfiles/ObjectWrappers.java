package app.androidtools.myfiles;

/** Stand-in for Play services' ObjectWrapper: an object handed across a binder. */
public final class ObjectWrappers {
    private ObjectWrappers() {
    }

    public static Binder wrap(Object object) {
        return new Wrapper(object);
    }

    /** The wrapped object, in this process. */
    public static final class Wrapper extends Binder.Stub {
        public final Object object;

        Wrapper(Object object) {
            this.object = object;
        }
    }
}
