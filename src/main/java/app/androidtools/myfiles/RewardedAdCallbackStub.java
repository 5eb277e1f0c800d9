/*
 * Binder stub for a rewarded-ad callback: dispatchTransaction maps codes 1 to 7 to the abstract
 * callbacks, reading any arguments from data first. It writes a no-exception reply only for
 * handled codes; any other code returns false.
 */
package app.androidtools.myfiles;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class RewardedAdCallbackStub extends BaseStub implements RewardedAdCallback {
    public RewardedAdCallbackStub() {
        super("com.google.android.gms.ads.internal.rewarded.client.IRewardedAdCallback");
    }

    @Override // app.androidtools.myfiles.BaseStub
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1:
                onOpened();
                break;
            case 2:
                onClosed();
                break;
            case 3:
                // A null binder yields a null reward item; a binder from this process is used
                // directly through its local interface, and a remote one is wrapped in
                // RewardedItemProxy.
                IBinder binder = data.readStrongBinder();
                RewardedItem rewardItem;
                if (binder == null) {
                    rewardItem = null;
                } else {
                    IInterface iface = binder.queryLocalInterface("com.google.android.gms.ads.internal.rewarded.client.IRewardItem");
                    if (iface instanceof RewardedItem) {
                        rewardItem = (RewardedItem) iface;
                    } else {
                        rewardItem = new RewardedItemProxy(binder);
                    }
                }
                // checkFullyRead runs after the arguments are read and before each callback that
                // takes them, which covers codes 3, 4 and 5.
                ParcelUtils.checkFullyRead(data);
                onRewarded(rewardItem);
                break;
            case 4:
                int errCode = data.readInt();
                ParcelUtils.checkFullyRead(data);
                onFailedToShow(errCode);
                break;
            case 5:
                // Code 5 reads a typed RewardedEventParcel through its CREATOR; codes 1, 2, 6 and
                // 7 read nothing from data.
                RewardedEventParcel eventParcel = (RewardedEventParcel) ParcelUtils.readTyped(data, RewardedEventParcel.CREATOR);
                ParcelUtils.checkFullyRead(data);
                onFailedToShowWithDetails(eventParcel);
                break;
            case 6:
                onImpression();
                break;
            case 7:
                onClicked();
                break;
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
