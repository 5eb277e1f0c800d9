package app.androidtools.myfiles;

/** Stand-in for the ads handle of a task or file. */
public interface FileHandle2 {
}
