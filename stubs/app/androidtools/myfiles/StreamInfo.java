package app.androidtools.myfiles;

/** Stand-in for ExoPlayer's FlacStreamMetadata: what a FLAC stream's frames must agree with. */
public class StreamInfo {
    public final int sampleRate;
    public final int sampleRateLookupKey;
    public final int channels;
    public final int bitsPerSampleLookupKey;
    public final int maxBlockSizeSamples;

    public StreamInfo(int sampleRate, int sampleRateLookupKey, int channels, int bitsPerSampleLookupKey, int maxBlockSizeSamples) {
        this.sampleRate = sampleRate;
        this.sampleRateLookupKey = sampleRateLookupKey;
        this.channels = channels;
        this.bitsPerSampleLookupKey = bitsPerSampleLookupKey;
        this.maxBlockSizeSamples = maxBlockSizeSamples;
    }
}
