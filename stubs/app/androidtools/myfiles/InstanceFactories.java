package app.androidtools.myfiles;

/** Stand-in for Dagger's InstanceFactory: a provider of one given object. */
public final class InstanceFactories {
    private InstanceFactories() {
    }

    public static InstanceProvider of(Object instance) {
        // No null check here; Dagger's InstanceFactory.create throws on null.
        return () -> instance;
    }
}
