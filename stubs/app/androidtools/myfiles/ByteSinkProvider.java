package app.androidtools.myfiles;

/** Stand-in for the source of an ads byte sink. */
public interface ByteSinkProvider {
    ByteSink getSink();
}
