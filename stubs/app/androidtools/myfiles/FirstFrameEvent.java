package app.androidtools.myfiles;

/** Stand-in for the event of the first frame rendered. */
public class FirstFrameEvent implements ListenerEvent {
    @Override
    public void invoke(Object listener) {
        ((Listener) listener).onRenderedFirstFrame();
    }
}
