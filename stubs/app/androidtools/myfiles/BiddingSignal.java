package app.androidtools.myfiles;

/** Stand-in for the ads bidding signal: its text, or none. */
public class BiddingSignal {
    public final String signal;

    public BiddingSignal(String signal) {
        this.signal = signal;
    }
}
