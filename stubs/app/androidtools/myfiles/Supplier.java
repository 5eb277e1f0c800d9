package app.androidtools.myfiles;

/** Stand-in for javax.inject's Provider as the ads components name it. */
public interface Supplier {
    Object get();
}
