package app.androidtools.myfiles;

/** Stand-in for a Play services pending result. */
public class PendingResult {
}
