/*
 * Receives audio, video, metadata, error and surface callbacks for one PlayerImpl and routes them
 * back into it. Most decoder, format, frame and error callbacks pass their arguments unchanged to
 * the player's analytics object. Skip-silence changes, first-frame renders and metadata become
 * listener events instead: each is enqueued with its id and the queue is flushed right away.
 * Surface callbacks from SurfaceHolder and TextureView update the player's video output and
 * reported surface size. Destroying either kind of surface clears the output and reports a 0 by 0
 * size.
 */
package app.androidtools.myfiles;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;
import android.view.TextureView;

public final class PlayerEventForwarder implements SurfaceHolder.Callback, TextureView.SurfaceTextureListener, EventListener, MetadataListener, TextListener, VideoListener, AudioListener, ErrorListener2 {
    /**
     * Every callback reaches the player only through PlayerImpl's static accessors, called on this
     * reference.
     */
    public final PlayerImpl player;

    public PlayerEventForwarder(PlayerImpl playerImpl, ForwarderMarker marker) {
        this.player = playerImpl;
    }

    @Override
    public final void onAudioDecoderInitialized(String str, long j, long j2) {
        // Pure pass-through: analytics receives the same decoder name and timing values.
        PlayerImpl.getAnalytics(this.player).reportAudioDecoderInitialized(str, j, j2);
    }

    @Override
    public final void onAudioDecoderName(String str) {
        PlayerImpl.getAnalytics(this.player).reportAudioDecoderName(str);
    }

    @Override
    public final void onAudioDisabled(CodecCounters counters) {
        PlayerImpl.getAnalytics(this.player).reportAudioDisabled(counters);
    }

    @Override
    public final void onAudioEnabled(CodecCounters counters) {
        PlayerImpl.getAnalytics(this.player).reportAudioEnabled(counters);
    }

    @Override
    public final void onAudioFormatChanged(FormatUpdate update) {
        PlayerImpl.getAnalytics(this.player).reportAudioFormatChanged(update);
    }

    @Override
    public final void onAudioInputFormatChanged(FormatInfo format, ReuseEvaluation evaluation) {
        PlayerImpl.getAnalytics(this.player).reportAudioInputFormatChanged(format, evaluation);
    }

    @Override
    public final void onAudioPositionAdvancing(long j) {
        PlayerImpl.getAnalytics(this.player).reportAudioPositionAdvancing(j);
    }

    @Override
    public final void onAudioUnderrun(int i, long j, long j2) {
        PlayerImpl.getAnalytics(this.player).reportAudioUnderrun(i, j, j2);
    }

    @Override
    public final void onSkipSilenceChanged(boolean z) {
        // Acts only on a real change, so a repeated report of the current value stores nothing and
        // raises no listener event.
        if (PlayerImpl.isSkipSilenceEnabled(this.player) != z) {
            PlayerImpl.setSkipSilenceEnabled(this.player, z);
            ListenerQueue listenerQueue = PlayerImpl.getListenerQueue(this.player);
            listenerQueue.enqueue(23, new SkipSilenceEvent(z));
            listenerQueue.flush();
        }
    }

    @Override
    public final void onAudioCodecError(Exception exc) {
        PlayerImpl.getAnalytics(this.player).reportAudioCodecError(exc);
    }

    @Override
    public final void onDroppedFrames(int i, long j) {
        PlayerImpl.getAnalytics(this.player).reportDroppedFrames(i, j);
    }

    @Override
    public final void onRenderedFirstFrame(Object obj, long j) {
        // Analytics hears about every first frame, but listeners hear only when the frame went to
        // the player's current video output, so a frame for an output that has since been replaced
        // stays silent.
        PlayerImpl.getAnalytics(this.player).reportRenderedFirstFrame(obj, j);
        if (PlayerImpl.getVideoOutput(this.player) == obj) {
            ListenerQueue listenerQueue = PlayerImpl.getListenerQueue(this.player);
            listenerQueue.enqueue(26, new FirstFrameEvent());
            listenerQueue.flush();
        }
    }

    @Override
    public final void onVideoDecoderInitialized(String str, long j, long j2) {
        PlayerImpl.getAnalytics(this.player).reportVideoDecoderInitialized(str, j, j2);
    }

    @Override
    public final void onVideoDecoderName(String str) {
        PlayerImpl.getAnalytics(this.player).reportVideoDecoderName(str);
    }

    @Override
    public final void onVideoDisabled(CodecCounters counters) {
        PlayerImpl.getAnalytics(this.player).reportVideoDisabled(counters);
    }

    @Override
    public final void onVideoEnabled(CodecCounters counters) {
        PlayerImpl.getAnalytics(this.player).reportVideoEnabled(counters);
    }

    @Override
    public final void onVideoFormatChanged(FormatUpdate update) {
        PlayerImpl.getAnalytics(this.player).reportVideoFormatChanged(update);
    }

    @Override
    public final void onVideoInputFormatChanged(FormatInfo format, ReuseEvaluation evaluation) {
        PlayerImpl.getAnalytics(this.player).reportVideoInputFormatChanged(format, evaluation);
    }

    @Override
    public final void onVideoFrameProcessed(long j, int i) {
        PlayerImpl.getAnalytics(this.player).reportVideoFrameProcessed(j, i);
    }

    @Override
    public final void onVideoCodecError(Exception exc) {
        PlayerImpl.getAnalytics(this.player).reportVideoCodecError(exc);
    }

    @Override
    public final void onMetadata(MetadataEntry metadata) {
        ListenerQueue listenerQueue = PlayerImpl.getListenerQueue(this.player);
        // Metadata bypasses analytics and goes only to listeners, wrapped in a MetadataEvent.
        listenerQueue.enqueue(25, new MetadataEvent(metadata));
        listenerQueue.flush();
    }

    @Override
    public final void onError(Exception exc) {
        // Errors go only to analytics; no listener event is raised here.
        PlayerImpl.getAnalytics(this.player).reportError(exc);
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i2) {
        // A newly available texture comes with its own size, so that size is reported right after
        // the texture is handed to the player.
        PlayerImpl.setSurfaceTexture(this.player, surfaceTexture);
        PlayerImpl.onSurfaceSizeChanged(this.player, i, i2);
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Clearing the output and reporting 0 by 0 matches surfaceDestroyed, so both view types
        // end in the same state.
        PlayerImpl.setVideoOutput(this.player, null);
        PlayerImpl.onSurfaceSizeChanged(this.player, 0, 0);
        // Returning true tells the TextureView that it may release the SurfaceTexture itself.
        return true;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i2) {
        PlayerImpl.onSurfaceSizeChanged(this.player, i, i2);
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
        // i is the pixel format and is ignored; only width i2 and height i3 are passed on.
        PlayerImpl.onSurfaceSizeChanged(this.player, i2, i3);
    }

    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        PlayerImpl.setVideoOutput(this.player, null);
        PlayerImpl.onSurfaceSizeChanged(this.player, 0, 0);
    }
}
