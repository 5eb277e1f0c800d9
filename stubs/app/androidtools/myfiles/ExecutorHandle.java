package app.androidtools.myfiles;

/** Stand-in for an ads executor handle. */
public class ExecutorHandle {
}
