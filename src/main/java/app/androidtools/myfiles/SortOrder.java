/*
 * Two sort directions; all() returns a fresh array holding both, with ASC first.
 */
package app.androidtools.myfiles;

public enum SortOrder {
    ASC,
    DESC;

    public static final SortOrder[] all() {
        return new SortOrder[]{ASC, DESC};
    }
}
