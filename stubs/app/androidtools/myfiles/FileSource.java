package app.androidtools.myfiles;

/** Stand-in for the ads source of a file. */
public class FileSource {
}
