package app.androidtools.myfiles;

/** Stand-in for sshj's ErrorNotifiable: told of an error that ends a stream. */
public interface fu {
    void i(g91 error);
}
