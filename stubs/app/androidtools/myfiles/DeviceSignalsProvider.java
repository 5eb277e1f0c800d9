package app.androidtools.myfiles;

import android.os.Bundle;

/** Stand-in for the ads source of the device's signals. */
public interface DeviceSignalsProvider {
    Bundle getSignals();
}
