package app.androidtools.myfiles;

/** Stand-in for ExoPlayer's MediaPeriodId. */
public class PeriodId {
}
