package app.androidtools.myfiles;

/** Stand-in for the ads IRewardItem (reward.client): a reward's type and amount. */
public interface RewardItem {
    String getType();

    int getAmount();
}
