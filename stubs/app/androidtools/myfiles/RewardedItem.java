package app.androidtools.myfiles;

import android.os.IInterface;

/** Stand-in for the ads IRewardItem (rewarded.client) that a rewarded callback receives. */
public interface RewardedItem extends IInterface {
}
