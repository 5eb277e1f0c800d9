package app.androidtools.myfiles;

/** Stand-in for ExoPlayer's AnalyticsCollector: the reports that the player's forwarder sends it. */
public interface PlayerAnalytics {
    void reportAudioCodecError(Exception error);

    void reportAudioDecoderInitialized(String name, long initializedMs, long durationMs);

    void reportAudioDecoderName(String name);

    void reportAudioDisabled(CodecCounters counters);

    void reportAudioEnabled(CodecCounters counters);

    void reportAudioFormatChanged(FormatUpdate update);

    void reportAudioInputFormatChanged(FormatInfo format, ReuseEvaluation evaluation);

    void reportAudioPositionAdvancing(long systemTimeMs);

    void reportAudioUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);

    void reportDroppedFrames(int count, long elapsedMs);

    void reportError(Exception error);

    void reportRenderedFirstFrame(Object output, long renderTimeMs);

    void reportVideoCodecError(Exception error);

    void reportVideoDecoderInitialized(String name, long initializedMs, long durationMs);

    void reportVideoDecoderName(String name);

    void reportVideoDisabled(CodecCounters counters);

    void reportVideoEnabled(CodecCounters counters);

    void reportVideoFormatChanged(FormatUpdate update);

    void reportVideoFrameProcessed(long presentationTimeUs, int frameCount);

    void reportVideoInputFormatChanged(FormatInfo format, ReuseEvaluation evaluation);
}
