package app.androidtools.myfiles;

import java.util.Set;

/** Stand-in for the ads holder of a set of listeners, which hands a delivery to each of them. */
public abstract class AbstractSetHolder {
    public final Set listeners;

    public AbstractSetHolder(Set listeners) {
        this.listeners = listeners;
    }

    /** What to do with one listener. */
    public interface Delivery {
        void deliverTo(Object listener);
    }

    public final void dispatch(Delivery delivery) {
        for (Object listener : listeners) {
            delivery.deliverTo(listener);
        }
    }
}
