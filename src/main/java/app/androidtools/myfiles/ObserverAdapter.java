/*
 * Passes each event it observes, unchanged, to the wrapped EventEmitter.
 */
package app.androidtools.myfiles;

public final class ObserverAdapter implements EventObserver {
    public final EventEmitter emitter;

    public ObserverAdapter(EventEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onEvent(ObservedEvent event) {
        emitter.emit(event);
    }
}
