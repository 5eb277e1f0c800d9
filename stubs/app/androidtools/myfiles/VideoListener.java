package app.androidtools.myfiles;

/** Stand-in for ExoPlayer's VideoRendererEventListener. */
public interface VideoListener {
    void onVideoEnabled(CodecCounters counters);

    void onVideoDecoderInitialized(String name, long initializedMs, long durationMs);

    void onVideoDecoderName(String name);

    void onVideoFormatChanged(FormatUpdate update);

    void onVideoInputFormatChanged(FormatInfo format, ReuseEvaluation evaluation);

    void onDroppedFrames(int count, long elapsedMs);

    void onVideoFrameProcessed(long presentationTimeUs, int frameCount);

    void onRenderedFirstFrame(Object output, long renderTimeMs);

    void onVideoDisabled(CodecCounters counters);

    void onVideoCodecError(Exception error);
}
