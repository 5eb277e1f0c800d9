package app.androidtools.myfiles;

/** Stand-in for the event of skip silence turned on or off. */
public class SkipSilenceEvent implements ListenerEvent {
    public final boolean enabled;

    public SkipSilenceEvent(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void invoke(Object listener) {
        ((Listener) listener).onSkipSilenceEnabledChanged(enabled);
    }
}
