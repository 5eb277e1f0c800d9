package app.androidtools.myfiles;

/** Stand-in for the ads telemetry: its clock and signal generator. */
public final class Telemetry {
    private static final Clock CLOCK = new Clock();
    private static final SignalGenerator GENERATOR = new SignalGenerator();

    private Telemetry() {
    }

    public static Clock clock() {
        return CLOCK;
    }

    public static SignalGenerator signalGenerator() {
        return GENERATOR;
    }
}
