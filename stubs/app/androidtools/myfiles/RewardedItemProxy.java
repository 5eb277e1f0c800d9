package app.androidtools.myfiles;

import android.os.IBinder;

/** Stand-in for the proxy of a rewarded.client IRewardItem in another process. */
public final class RewardedItemProxy extends BinderProxyBase implements RewardedItem {
    public RewardedItemProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.rewarded.client.IRewardItem");
    }
}
