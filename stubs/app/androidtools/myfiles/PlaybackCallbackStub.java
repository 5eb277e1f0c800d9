package app.androidtools.myfiles;

import android.os.Parcel;

/**
 * Stand-in for the ads binder stub that ForwardingCallback extends: codes 1 to 7 are its seven
 * playback callbacks, in the order that it declares them.
 */
public abstract class PlaybackCallbackStub extends BaseStub {
    public PlaybackCallbackStub() {
        super("app.androidtools.myfiles.PlaybackCallback");
    }

    public abstract void onEventReported(Event event);

    public abstract void onVolumeChanged(VolumeInfo volumeInfo);

    public abstract void onIntValue(int value);

    public abstract void onStarted();

    public abstract void onPaused();

    public abstract void onStopped();

    public abstract void onCompleted();

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1:
                onEventReported((Event) ParcelUtils.readTyped(data, Event.CREATOR));
                break;
            case 2:
                onVolumeChanged((VolumeInfo) ParcelUtils.readTyped(data, VolumeInfo.CREATOR));
                break;
            case 3:
                onIntValue(data.readInt());
                break;
            case 4:
                onStarted();
                break;
            case 5:
                onPaused();
                break;
            case 6:
                onStopped();
                break;
            case 7:
                onCompleted();
                break;
            default:
                return false;
        }
        ParcelUtils.checkFullyRead(data);
        reply.writeNoException();
        return true;
    }
}
