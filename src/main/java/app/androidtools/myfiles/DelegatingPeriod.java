/*
 * Wraps a period that is built later from a source, forwarding most calls to it and acting as its
 * callback. A source must be set before createPeriod or releasePeriod is called. createPeriod and
 * prepare may come in either order: whichever runs second prepares the inner period, using the
 * override start position if one is set and startTimeUs otherwise. Events from the inner period
 * are passed on with this wrapper as the period. selectTracks uses the override at most once and
 * then clears it.
 */
package app.androidtools.myfiles;

public final class DelegatingPeriod implements Period, PeriodCallback {
   public final PeriodId periodId;
   public final Allocator allocator;
   public final long startTimeUs;
   /**
    * Set once through setSource. createPeriod and releasePeriod read it without a null check.
    */
   public PeriodSource source;
   /**
    * Stays null until createPeriod runs. Most forwarding methods dereference it directly, so they
    * need createPeriod first. continueLoading and isLoading return false while it is null.
    */
   public Period period;
   /**
    * Stays null until prepare runs. createPeriod checks it to decide whether to prepare the new
    * period right away.
    */
   public PeriodCallback callback;
   // -9223372036854775807L marks an unset position.
   public long startPositionOverrideUs = -9223372036854775807L;

   public DelegatingPeriod(
       PeriodId periodId, Allocator allocator, long startTimeUs) {
      this.periodId = periodId;
      this.allocator = allocator;
      this.startTimeUs = startTimeUs;
   }




   @Override
   public void maybeThrowPrepareError() {
      // Before the period exists, any pending error can only come from the source.
      if (period != null) {
         period.maybeThrowPrepareError();
      } else if (source != null) {
         source.maybeThrowError();
      }
   }

   @Override
   public TrackGroupArray getTrackGroups() {
      return period.getTrackGroups();
   }

   @Override
   public long selectTracks(
       TrackSelection[] selections,
       boolean[] mayRetainStreamFlags,
       SampleStream[] streams,
       boolean[] streamResetFlags,
       long positionUs) {
      long overrideUs = startPositionOverrideUs;
      // The override replaces the position only when the caller asks for the original start. With
      // startTimeUs 0 and override 5000000, position 0 becomes 5000000, while position 2000000 is
      // left unchanged.
      if (overrideUs != -9223372036854775807L && positionUs == startTimeUs) {
         positionUs = overrideUs;
      }
      // Cleared in every case, so later selections use the caller's position as given.
      startPositionOverrideUs = -9223372036854775807L;
      return period
          .selectTracks(selections, mayRetainStreamFlags, streams, streamResetFlags, positionUs);
   }

   @Override
   public void discardBuffer(long positionUs) {
      period.discardBuffer(positionUs);
   }

   @Override
   public long readDiscontinuity() {
      return period.readDiscontinuity();
   }

   @Override
   public boolean continueLoading(LoadContext loadingInfo) {
      return period != null && period.continueLoading(loadingInfo);
   }

   @Override
   public long getNextLoadPositionUs() {
      return period.getNextLoadPositionUs();
   }

   @Override
   public long getBufferedPositionUs() {
      return period.getBufferedPositionUs();
   }

   @Override
   public long seekToUs(long positionUs) {
      return period.seekToUs(positionUs);
   }

   @Override
   public long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters) {
      return period.getAdjustedSeekPositionUs(positionUs, seekParameters);
   }

   // PeriodCallback implementation.

   @Override
   public void onPeriodPrepared(Period period) {
      // Reports the wrapper, not the inner period, so the listener receives the object it
      // prepared.
      callback.onPeriodPrepared(this);
   }

   @Override
   public void onContinueLoadingRequested(SequenceableLoader source) {
      callback.onContinueLoadingRequested(this);
   }

   // Internal methods.

   public void setSource(PeriodSource source) {
      // Fails if a source was already set, so the source cannot be replaced.
      Assertions.checkState(this.source == null);
      this.source = source;
   }

   public void createPeriod(PeriodId id) {
      long startTimeUs = resolveStartTimeUs(this.startTimeUs);
      period = source.createPeriod(id, allocator, startTimeUs);
      // If prepare has not run yet, prepare will do this step once it is called.
      if (callback != null) {
         period.prepare(this, startTimeUs);
      }
   }

   public void releasePeriod() {
      if (period != null) {
         source.releasePeriod(period);
      }
   }

   public void setStartPositionOverrideUs(long startPositionOverrideUs) {
      this.startPositionOverrideUs = startPositionOverrideUs;
   }

   public long getStartPositionOverrideUs() {
      return startPositionOverrideUs;
   }

   public long getStartTimeUs() {
      return startTimeUs;
   }

   public long resolveStartTimeUs(long startTimeUs) {
      // With override 3000000 and startTimeUs 1000000 this returns 3000000. With no override it
      // returns the argument.
      return startPositionOverrideUs != -9223372036854775807L ? startPositionOverrideUs : startTimeUs;
   }
   @Override
   public void prepare(PeriodCallback callback, long positionUs) {
      this.callback = callback;
      if (period != null) {
         // If the period already exists, it is prepared here. Otherwise createPeriod prepares it
         // later, since the callback is now stored.
         period.prepare(this, resolveStartTimeUs(startTimeUs));
      }
   }



   @Override
   public void discardBufferFlagged(long positionUs, boolean toKeyframe) {
      period.discardBufferFlagged(positionUs, toKeyframe);
   }

   @Override
   public boolean isLoading() {
      return period != null && period.isLoading();
   }
}
