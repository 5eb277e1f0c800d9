package app.androidtools.myfiles;

/** Stand-in for the component that does nothing. */
public enum NoOpComponent implements Component {
    INSTANCE
}
