package app.androidtools.myfiles;

/** Stand-in for an ads byte sink. */
public interface ByteSink {
    void write(byte[] buffer, int offset, int length);
}
