package app.androidtools.myfiles;

/** Stand-in for the schema of an ads store table. */
public class StoreEntry {
}
