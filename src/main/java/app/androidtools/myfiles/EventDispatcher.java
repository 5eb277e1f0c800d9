package app.androidtools.myfiles;

/**
 * Passes the owner's period id, the source key and the listener holder on to
 * each listener it is given.
 */
public final class EventDispatcher implements EventConsumer {
    public final Owner2 owner;
    public final MediaSourceKey mediaPeriodId;
    public final ListenerHolder listenerHolder;

    public EventDispatcher(final Owner2 owner,
                           final MediaSourceKey mediaPeriodId,
                           final ListenerHolder listenerHolder) {
        this.owner = owner;
        this.mediaPeriodId = mediaPeriodId;
        this.listenerHolder = listenerHolder;
    }

    /**
     * Listeners must be SourceEventListener instances, or a ClassCastException is thrown. The
     * first argument is always 0, and the period id is read from the owner at each call.
     */
    @Override
    public void accept(Object listener) {
        ((SourceEventListener) listener).onEvent(0, this.owner.periodId, this.mediaPeriodId, this.listenerHolder);
    }
}
