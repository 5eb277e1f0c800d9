/*
 * Records that a continuation was cancelled, passing the cause and handled flag to
 * ContinuationBase. An atomic flag lets exactly one caller claim the resume.
 */
package app.androidtools.myfiles;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class CancelledContinuation extends ContinuationBase {
    private volatile int _resumed = 0;

    public CancelledContinuation(Continuation continuation, Throwable cause, boolean handled) {
        // A null cause is replaced by a CancellationException whose message names the
        // continuation.
        super(cause == null ? new CancellationException("Continuation " + continuation + " was cancelled normally") : cause, handled);
    }

    public static final AtomicIntegerFieldUpdater resumedUpdater = AtomicIntegerFieldUpdater.newUpdater(CancelledContinuation.class, "_resumed");

    public final boolean tryResume() {
        // Compare-and-set from 0 to 1, so only the first call returns true and every later call
        // returns false.
        return resumedUpdater.compareAndSet(this, 0, 1);
    }
}
