package app.androidtools.myfiles;

/** Stand-in for ExoPlayer's MediaSourceEventListener.EventDispatcher owner: the period id of its events. */
public class Owner2 {
    public PeriodId periodId;
}
