package app.androidtools.myfiles;

/** Stand-in for a Firebase-style component. */
public interface Component {
}
