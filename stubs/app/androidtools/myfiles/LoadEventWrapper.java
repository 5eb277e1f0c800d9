package app.androidtools.myfiles;

/** Stand-in for the delivery of a load event to one listener. */
public final class LoadEventWrapper implements AbstractSetHolder.Delivery {
    public final LoadEvent event;

    public LoadEventWrapper(LoadEvent event) {
        this.event = event;
    }

    @Override
    public void deliverTo(Object listener) {
        ((ItemCallbacks) listener).onLoadEvent(event);
    }
}
