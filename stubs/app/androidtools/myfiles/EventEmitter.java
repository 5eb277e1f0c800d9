package app.androidtools.myfiles;

/** Stand-in for the ads emitter of observed events. */
public interface EventEmitter {
    void emit(ObservedEvent event);
}
