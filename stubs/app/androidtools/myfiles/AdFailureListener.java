package app.androidtools.myfiles;

/** Stand-in for the ads listener of a failed load. */
public interface AdFailureListener {
    void onAdFailedToLoad(AdLoadError error);
}
