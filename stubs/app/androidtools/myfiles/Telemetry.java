package app.androidtools.myfiles;

import android.view.View;

/** Stand-in for the ads telemetry: its clock, signal generator and the tracker of views. */
public final class Telemetry {
    private static final Clock CLOCK = new Clock();
    private static final SignalGenerator GENERATOR = new SignalGenerator();
    private static final ViewTracking TRACKING = new ViewTracking();

    private Telemetry() {
    }

    public static Clock clock() {
        return CLOCK;
    }

    public static SignalGenerator signalGenerator() {
        return GENERATOR;
    }

    /** Makes sure the telemetry is set up. */
    public static void t() {
    }

    public static ViewTracking b() {
        return TRACKING;
    }

    /** The tracker of a session's views; no ad service receives them here. */
    public static final class ViewTracking {
        public void d(Object session, View view) {
        }
    }
}
