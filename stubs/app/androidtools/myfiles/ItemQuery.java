package app.androidtools.myfiles;

/** Stand-in for a query over the ads store. */
public class ItemQuery {
}
