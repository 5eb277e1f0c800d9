package app.androidtools.myfiles;

/** Stand-in for the delivery of an update event to one listener. */
public final class UpdateEventWrapper implements AbstractSetHolder.Delivery {
    public final UpdateEvent event;

    public UpdateEventWrapper(UpdateEvent event) {
        this.event = event;
    }

    @Override
    public void deliverTo(Object listener) {
        ((ItemCallbacks) listener).onUpdateEvent(event);
    }
}
