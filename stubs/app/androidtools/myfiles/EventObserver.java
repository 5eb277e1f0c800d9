package app.androidtools.myfiles;

/** Stand-in for an observer of ads events. */
public interface EventObserver {
    void onEvent(ObservedEvent event);
}
