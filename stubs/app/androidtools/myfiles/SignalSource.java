package app.androidtools.myfiles;

import com.google.common.util.concurrent.ListenableFuture;

/** Stand-in for the ads source of one kind of signal. */
public interface SignalSource {
    int getSignalType();

    ListenableFuture collectSignals();
}
