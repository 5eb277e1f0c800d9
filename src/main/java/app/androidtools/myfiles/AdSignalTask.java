/*
 * Produces a bidding signal as a ListenableFuture computed on the given executor. Each run reads
 * the settings flags again, so flag changes take effect on the next call. A signal is generated
 * only when signals are enabled and either every format is allowed or the format set contains
 * rewarded, interstitial, native or banner; otherwise the result wraps null. With caching on, the
 * first generated string goes into a static field that every instance shares and reuses.
 */
package app.androidtools.myfiles;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Set;

public final class AdSignalTask implements SignalSource {
    public final BackgroundExecutor executor;
    public final Context context;
    public final Set adFormats;

    /**
     * Signal reused for later requests while signal caching is enabled.
     */
    public static String cachedSignal = null;

    public AdSignalTask(BackgroundExecutor executor, Context context, Set adFormats) {
        this.executor = executor;
        this.context = context;
        this.adFormats = adFormats;
    }

    @Override
    public final int getSignalType() {
        return 27;
    }

    @Override
    public final ListenableFuture collectSignals() {
        return executor.submit(() -> {
            if (((Boolean) SettingsProvider.current().getValue(FlagKeys.signalsEnabled))
                    && ((Boolean) SettingsProvider.current().getValue(FlagKeys.signalsForAllFormats)
                    || adFormats.contains("rewarded")
                    || adFormats.contains("interstitial")
                    || adFormats.contains("native")
                    || adFormats.contains("banner"))) {
                // Nothing here clears the cache, so turning the flag off only bypasses it: later
                // calls generate fresh values while the static value stays as it was.
                if (((Boolean) SettingsProvider.current().getValue(FlagKeys.cacheSignal))) {
                    if (cachedSignal == null) {
                        cachedSignal = Telemetry.signalGenerator().generate(context);
                    }
                    return new BiddingSignal(cachedSignal);
                }
                return new BiddingSignal(Telemetry.signalGenerator().generate(context));
            }
            return new BiddingSignal(null);
        });
    }
}
