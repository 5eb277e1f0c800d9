package app.androidtools.myfiles;

/** Stand-in for ExoPlayer's Consumer of a listener. */
public interface EventConsumer {
    void accept(Object listener);
}
