package app.androidtools.myfiles;

/** Stand-in for the ads IRewardedAdCallback: the rewarded ad's lifecycle. */
public interface RewardedAdCallback {
    void onOpened();

    void onClosed();

    void onRewarded(RewardedItem item);

    void onFailedToShow(int errorCode);

    void onFailedToShowWithDetails(RewardedEventParcel event);

    void onImpression();

    void onClicked();
}
