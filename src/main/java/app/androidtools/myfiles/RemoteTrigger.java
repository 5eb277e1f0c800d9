package app.androidtools.myfiles;

import android.os.IInterface;

/**
 * Binder-facing interface that exposes one call, trigger, with no arguments.
 */
public interface RemoteTrigger extends IInterface {
    void trigger();
}
