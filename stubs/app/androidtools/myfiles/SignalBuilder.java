package app.androidtools.myfiles;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the builder of a signal message: its size and the signals recorded. */
public class SignalBuilder implements MessageBuilder {
    public Long size;
    public final List<Long> signals = new ArrayList<>();

    public SignalBuilder setSize(long size) {
        this.size = size;
        return this;
    }

    public synchronized void recordSignal(Long signal) {
        signals.add(signal);
    }

    @Override
    public SignalResponse build() {
        return new SignalResponse(size, new ArrayList<>(signals));
    }
}
