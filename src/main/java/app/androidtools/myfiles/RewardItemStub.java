/*
 * Binder stub for a reward item: code 1 replies with getType as a string, code 2 replies with
 * getAmount as an int, and any other code returns false without writing a reply.
 */
package app.androidtools.myfiles;

import android.os.Parcel;

public abstract class RewardItemStub extends BaseStub implements RewardItem {

    public RewardItemStub() {
        super("com.google.android.gms.ads.internal.reward.client.IRewardItem");
    }

    @Override // app.androidtools.myfiles.BaseStub
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i == 1) {
            String type = getType();
            // The no-exception header goes before the value, in the order the reading side
            // expects.
            parcel2.writeNoException();
            parcel2.writeString(type);
        } else if (i != 2) {
            return false;
        } else {
            int amount = getAmount();
            parcel2.writeNoException();
            parcel2.writeInt(amount);
        }
        return true;
    }
}
