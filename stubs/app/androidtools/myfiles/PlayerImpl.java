package app.androidtools.myfiles;

import android.graphics.SurfaceTexture;

/**
 * Stand-in for ExoPlayer's player, which is not rebuilt: the state that PlayerEventForwarder
 * reads and sets, its analytics and its listener queue.
 */
public class PlayerImpl {
    public static final int DEFAULT_VALUE = 0;

    public final PlayerAnalytics analytics;
    public final ListenerQueue listenerQueue = new ListenerQueue();
    public Object videoOutput;
    public SurfaceTexture surfaceTexture;
    public boolean skipSilenceEnabled;
    public int surfaceWidth;
    public int surfaceHeight;

    public PlayerImpl(PlayerAnalytics analytics) {
        this.analytics = analytics;
    }

    public static PlayerAnalytics getAnalytics(PlayerImpl player) {
        return player.analytics;
    }

    public static ListenerQueue getListenerQueue(PlayerImpl player) {
        return player.listenerQueue;
    }

    public static Object getVideoOutput(PlayerImpl player) {
        return player.videoOutput;
    }

    /**
     * Only stores the output; ExoPlayer's player also hands it on to its video renderers.
     */
    public static void setVideoOutput(PlayerImpl player, Object output) {
        player.videoOutput = output;
    }

    public static void setSurfaceTexture(PlayerImpl player, SurfaceTexture surfaceTexture) {
        player.surfaceTexture = surfaceTexture;
    }

    public static boolean isSkipSilenceEnabled(PlayerImpl player) {
        return player.skipSilenceEnabled;
    }

    public static void setSkipSilenceEnabled(PlayerImpl player, boolean enabled) {
        player.skipSilenceEnabled = enabled;
    }

    public static void onSurfaceSizeChanged(PlayerImpl player, int width, int height) {
        player.surfaceWidth = width;
        player.surfaceHeight = height;
    }
}
