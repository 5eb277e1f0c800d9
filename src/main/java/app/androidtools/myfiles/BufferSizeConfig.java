/*
 * Holds minimum and maximum buffer sizes, first read from settings flags and later replaced by
 * config updates when the update flag is on; the getters and the update are synchronized on the
 * instance.
 */
package app.androidtools.myfiles;

public final class BufferSizeConfig implements ItemCallbacks {
    public int maxBufferSize;
    public int minBufferSize;


    public BufferSizeConfig() {
        FlagKey flagKey;
        flagKey = FlagKeys.MIN_BUFFER_SIZE;
        this.minBufferSize = ((Integer) SettingsProvider.getInstance().get(flagKey)).intValue();

        flagKey = FlagKeys.MAX_BUFFER_SIZE;
        this.maxBufferSize = ((Integer) SettingsProvider.getInstance().get(flagKey)).intValue();
    }

    public final synchronized int getMaxBufferSize() {
        return this.maxBufferSize;
    }

    public final synchronized int getMinBufferSize() {
        return this.minBufferSize;
    }

    @Override
    public final void onNetworkEvent(LoadEvent data) {
    }

    @Override
    public final synchronized void onConfigUpdated(UpdateEvent dataHolder) {
        FlagKey flagKey = FlagKeys.BUFFER_LIMIT_UPDATES_ENABLED;
        if (((Boolean) SettingsProvider.getInstance().get(flagKey)).booleanValue()) {
            // If payload or bufferLimits is null, the NullPointerException is thrown before either
            // field is written, so both sizes keep their old values together.
            try {
                BufferLimits config = dataHolder.payload.bufferLimits;
                this.minBufferSize = config.minBufferSize;
                this.maxBufferSize = config.maxBufferSize;
            } catch (NullPointerException e) {
                // missing limits keep the current values
            }
        }
    }
}
