package app.androidtools.myfiles;

/** Stand-in for the receiver of ads messages. */
public interface MessageCallback {
    void onMessage(Object message);
}
