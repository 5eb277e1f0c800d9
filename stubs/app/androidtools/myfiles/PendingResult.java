package app.androidtools.myfiles;

import com.google.common.util.concurrent.AbstractFuture;

/** Stand-in for a Play services pending result: a future that is set once. */
public class PendingResult extends AbstractFuture<Object> {
    @Override
    public boolean set(Object value) {
        return super.set(value);
    }
}
