package app.androidtools.myfiles;

/** Stand-in for the provider of the ads app state that ContextProvider reads. */
public interface ServiceHandleFactory extends Supplier {
    @Override
    yh6 get();
}
