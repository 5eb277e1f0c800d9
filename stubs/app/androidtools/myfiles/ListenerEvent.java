package app.androidtools.myfiles;

/** Stand-in for ExoPlayer's ListenerSet.Event: what to tell one listener. */
public interface ListenerEvent {
    void invoke(Object listener);
}
