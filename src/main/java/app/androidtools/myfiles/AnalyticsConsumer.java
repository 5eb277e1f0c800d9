/*
 * Listener event that hands a stored playback state's parameters to a Receiver.
 */
package app.androidtools.myfiles;

public final class AnalyticsConsumer implements ListenerEvent {
    public final PlaybackInfo playbackInfo;

    public AnalyticsConsumer(PlaybackInfo playbackInfo) {
        this.playbackInfo = playbackInfo;
    }

    @Override
    public final void invoke(Object obj) {
        // The cast throws ClassCastException if the listener is not a Receiver.
        Receiver receiver = (Receiver) obj;
        receiver.onParametersChanged(this.playbackInfo.parameters);
    }
}
