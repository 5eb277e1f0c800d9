package app.androidtools.myfiles;

/** Stand-in for a set of changes to the ads store. */
public class StoreUpdate {
}
