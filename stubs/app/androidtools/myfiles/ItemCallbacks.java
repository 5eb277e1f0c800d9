package app.androidtools.myfiles;

/**
 * Stand-in for the ads load and update callbacks. Its implementers name the two callbacks
 * differently, so each name hands on to the other unless it is overridden.
 */
public interface ItemCallbacks {
    default void onLoadEvent(LoadEvent event) {
        onNetworkEvent(event);
    }

    default void onNetworkEvent(LoadEvent event) {
        onLoadEvent(event);
    }

    default void onUpdateEvent(UpdateEvent event) {
        onConfigUpdated(event);
    }

    default void onConfigUpdated(UpdateEvent event) {
        onUpdateEvent(event);
    }
}
