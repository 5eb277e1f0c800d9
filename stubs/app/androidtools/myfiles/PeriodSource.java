package app.androidtools.myfiles;

/** Stand-in for ExoPlayer's MediaSource as a maker of periods. */
public interface PeriodSource {
    Period createPeriod(PeriodId id, Allocator allocator, long startTimeUs);

    void releasePeriod(Period period);

    void maybeThrowError();
}
