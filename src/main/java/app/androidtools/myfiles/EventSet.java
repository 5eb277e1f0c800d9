package app.androidtools.myfiles;

import java.util.Set;

/**
 * Forwards each load or update event, wrapped, to every callback in the held set.
 */
public final class EventSet extends AbstractSetHolder implements ItemCallbacks {
    public EventSet(Set itemCallbacks) {
        super(itemCallbacks);
    }

    @Override
    public final void onLoadEvent(LoadEvent loadEvent) {
        dispatch(new LoadEventWrapper(loadEvent));
    }

    @Override
    public final void onUpdateEvent(UpdateEvent updateEvent) {
        dispatch(new UpdateEventWrapper(updateEvent));
    }
}
