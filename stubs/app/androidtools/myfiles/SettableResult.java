package app.androidtools.myfiles;

import com.google.common.util.concurrent.AbstractFuture;

/** Stand-in for the ads settable future: the first value set is its result. */
public final class SettableResult extends AbstractFuture<Object> {
    public static SettableResult create() {
        return new SettableResult();
    }

    @Override
    public boolean set(Object value) {
        return super.set(value);
    }
}
