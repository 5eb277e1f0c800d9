package app.androidtools.myfiles;

import com.google.common.util.concurrent.AbstractFuture;

/** Stand-in for the future of one adapter's signals. */
public final class SignalFuture extends AbstractFuture<Object> {
    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable failure) {
        return super.setException(failure);
    }
}
