package app.androidtools.myfiles;

/** Stand-in for an observed ads event. */
public class ObservedEvent {
}
