package app.androidtools.myfiles;

import java.util.ArrayDeque;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for ExoPlayer's ListenerSet: events queue up, and flush tells each listener of each. */
public class ListenerQueue {
    public final List<Object> listeners = new CopyOnWriteArrayList<>();
    private final ArrayDeque<ListenerEvent> queued = new ArrayDeque<>();

    public synchronized void enqueue(int eventFlag, ListenerEvent event) {
        queued.add(event);
    }

    public void flush() {
        ListenerEvent event;
        while ((event = poll()) != null) {
            // Listeners are read at flush, whereas ExoPlayer fixes them when the event is queued.
            for (Object listener : listeners) {
                event.invoke(listener);
            }
        }
    }

    private synchronized ListenerEvent poll() {
        return queued.poll();
    }
}
