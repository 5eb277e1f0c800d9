/*
 * Pass-through transform step that calls the error callback when the HANDLER_ENABLED flag is on,
 * then returns its input unchanged.
 */
package app.androidtools.myfiles;

public final class FeatureFlagHandler implements TransformStep {
    public final ErrorCallback callback;

    public FeatureFlagHandler(ErrorCallback errorCallback) {
        this.callback = errorCallback;
    }

    @Override
    public final Object apply(Object obj) {
        if ((Boolean) FeatureFlags.HANDLER_ENABLED.get()) {
            this.callback.handle();
        }
        return obj;
    }
}
