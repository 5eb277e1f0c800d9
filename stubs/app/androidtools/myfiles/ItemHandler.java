package app.androidtools.myfiles;

/** Stand-in for the handler of an item of the ads store. */
public class ItemHandler {
}
