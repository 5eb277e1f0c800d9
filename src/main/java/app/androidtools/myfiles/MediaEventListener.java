/*
 * Declares one listener type for a media player. It joins four observer interfaces and adds
 * callbacks for attaching a player, cues, stream end, seeks, rendering, and separate video and
 * audio decoder, track and error events.
 */
package app.androidtools.myfiles;

import android.os.Looper;

import java.util.List;

public interface MediaEventListener extends Receiver, Listener, MediaSourceObserver, MediaSessionObserver {
    /**
     * Receives the player together with a Looper; the interface itself does not fix which thread
     * runs the other callbacks.
     */
    void attachPlayer(PlayerHandle player, Looper looper);

    void onCues(List cues, PeriodId periodId);

    void onStreamEnded();

    void onRenderedFirstFrame(Object output, long renderTimeMs);

    void onVideoSizeChanged(int width, int height, boolean pixelWidthHeight);

    void onVideoFrameProcessed(long frameTimeMs, int frameAdvanceCount);

    void onSeekPerformed();

    void onVideoError(Exception error);

    void onDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void onVideoInputFormatChanged(TrackFormat videoFormat, ReuseEvaluation decoderReuseEvaluation);

    void onAudioInputFormatChanged(TrackFormat audioFormat, ReuseEvaluation decoderReuseEvaluation);

    void onAudioSinkError(Exception exception);

    void onDroppedFrames(int count, long elapsedMs, long timestampMs);

    /**
     * Video and audio each get enabled (DecoderStats), track initialized and released
     * (TrackConfig), decoder released by name, and disabled (DecoderSummary) callbacks.
     */
    void onVideoEnabled(DecoderStats decoderCounters);

    void onVideoTrackInitialized(TrackConfig counters);

    void onVideoTrackReleased(TrackConfig counters);

    void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void onVideoDecoderReleased(String decoderName);

    void onVideoDisabled(DecoderSummary counters);

    void onDroppedFrameBatch(int droppedFrames, long accumulatedTimeMs);

    void onAudioError(Exception exception);

    void onAudioEnabled(DecoderStats decoderCounters);

    void onAudioTrackInitialized(TrackConfig counters);

    void onAudioTrackReleased(TrackConfig counters);

    void onAudioDecoderReleased(String decoderName);

    void onAudioDisabled(DecoderSummary counters);

    void onAudioPositionAdvancing(long playoutStartSystemTimeMs);
}
