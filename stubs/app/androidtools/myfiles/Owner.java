package app.androidtools.myfiles;

/** Stand-in for the ads object whose playback events ForwardingCallback passes to its listener. */
public class Owner {
    public Object target;
    public Listener listener;

    public Owner(Object target, Listener listener) {
        this.target = target;
        this.listener = listener;
    }

    /** What the owner's user is told, with the owner's target first. */
    public interface Listener {
        void onEvent(Object target, Event event);

        void onValue(Object target, int value);

        void onStarted(Object target);

        void onPaused(Object target);

        void onStopped(Object target);

        void onCompleted(Object target);
    }

    public static Listener getListener(Owner owner) {
        return owner.listener;
    }

    public static Object getTarget(Owner owner) {
        return owner.target;
    }
}
