package app.androidtools.myfiles;

/** Stand-in for an item of the ads store. */
public class StoreItem {
}
