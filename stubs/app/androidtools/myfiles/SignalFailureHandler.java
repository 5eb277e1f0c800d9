package app.androidtools.myfiles;

import com.google.common.base.Function;

/** Stand-in for the ads fallback of an adapter whose signals failed: its name and the failure. */
public class SignalFailureHandler implements Function<Throwable, Object> {
    public final String className;

    public SignalFailureHandler(String className) {
        this.className = className;
    }

    @Override
    public Object apply(Throwable failure) {
        return SignalCallback.answer(className, "error", String.valueOf(failure), -1);
    }
}
