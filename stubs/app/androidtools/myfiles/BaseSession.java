package app.androidtools.myfiles;

/** Stand-in for the ads session base: its configuration. */
public class BaseSession {
    public final SessionConfig config;

    public BaseSession(SessionConfig config) {
        this.config = config;
    }
}
