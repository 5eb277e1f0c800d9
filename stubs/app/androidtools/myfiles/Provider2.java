package app.androidtools.myfiles;

/** Stand-in for Dagger's Factory, which some pieces implement as get and others as create. */
public interface Provider2 extends Supplier {
    @Override
    default Object get() {
        return create();
    }

    default Object create() {
        return get();
    }
}
