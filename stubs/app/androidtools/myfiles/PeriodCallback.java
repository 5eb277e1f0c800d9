package app.androidtools.myfiles;

/** Stand-in for ExoPlayer's MediaPeriod.Callback. */
public interface PeriodCallback {
    void onPeriodPrepared(Period period);

    void onContinueLoadingRequested(SequenceableLoader source);
}
