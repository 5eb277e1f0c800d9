/*
 * Passes playback events on to a listener held by the owner. Each handler reads the listener
 * through Owner.getListener and passes Owner.getTarget as the first argument. Start, pause, stop
 * and completion events map to listener methods of the same name. Volume changes and int values
 * both go to onValue. Reported events go to onEvent unchanged.
 */
package app.androidtools.myfiles;

public final class ForwardingCallback extends PlaybackCallbackStub {
   public final Owner owner;

    public ForwardingCallback(Owner rewardedAdListener) {
        owner = rewardedAdListener;
    }

    @Override
    public void onEventReported(Event event) {
        Owner adListener = owner;
        Owner.getListener(adListener).onEvent(Owner.getTarget(adListener), event);
    }

    @Override
    public void onVolumeChanged(VolumeInfo volumeInfo) {
        Owner rewardedAdListener = owner;
        // Only the volume field of the VolumeInfo is passed on, not the object.
        Owner.getListener(rewardedAdListener).onValue(Owner.getTarget(rewardedAdListener), volumeInfo.volume);
    }

    @Override
    public void onIntValue(int value) {
        Owner rewardedAdListener = owner;
        // The int goes through the same onValue path as a volume change.
        Owner.getListener(rewardedAdListener).onValue(Owner.getTarget(rewardedAdListener), value);
    }

    @Override
    public void onStarted() {
        Owner rewardedAdListener = owner;
        Owner.getListener(rewardedAdListener).onStarted(Owner.getTarget(rewardedAdListener));
    }

    @Override
    public void onPaused() {
        Owner rewardedAdListener = owner;
        Owner.getListener(rewardedAdListener).onPaused(Owner.getTarget(rewardedAdListener));
    }

    @Override
    public void onStopped() {
        Owner rewardedAdListener = owner;
        Owner.getListener(rewardedAdListener).onStopped(Owner.getTarget(rewardedAdListener));
    }

    @Override
    public void onCompleted() {
        Owner rewardedAdListener = owner;
        Owner.getListener(rewardedAdListener).onCompleted(Owner.getTarget(rewardedAdListener));
    }
}
