/*
 * Turns a LoadEvent into a FileHandle2 in a single call.
 */
package app.androidtools.myfiles;

public interface Converter {
    FileHandle2 convert(LoadEvent loadEvent);
}
