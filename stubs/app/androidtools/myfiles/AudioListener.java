package app.androidtools.myfiles;

/** Stand-in for ExoPlayer's AudioRendererEventListener. */
public interface AudioListener {
    void onAudioEnabled(CodecCounters counters);

    void onAudioDecoderInitialized(String name, long initializedMs, long durationMs);

    void onAudioDecoderName(String name);

    void onAudioFormatChanged(FormatUpdate update);

    void onAudioInputFormatChanged(FormatInfo format, ReuseEvaluation evaluation);

    void onAudioPositionAdvancing(long systemTimeMs);

    void onAudioUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);

    void onAudioDisabled(CodecCounters counters);

    void onSkipSilenceChanged(boolean enabled);

    void onAudioCodecError(Exception error);
}
