/*
 * When the update flag is on and the device's development settings value is nonzero while debug
 * logging is off, starts a debug-logging refresh and hands its pending result to TaskTracker.
 */
package app.androidtools.myfiles;

import android.content.Context;
import android.provider.Settings;

public abstract class AdDebugSettingsUpdater {

    public static void refreshDebugLogging(Context context) {
        if (!((Boolean) DebugFlags.updateEnabled.getValue()).booleanValue()) {
            return;
        }

        int settingValue;
        // A failed read is logged as a warning and ends the call; a missing setting reads as 0,
        // which skips the refresh.
        try {
            settingValue = Settings.Global.getInt(context.getContentResolver(), "development_settings_enabled", 0);
        } catch (Exception e) {
            AdLog.logWarning("Fail to determine debug setting.", e);
            return;
        }

        if (settingValue != 0 && !DebugState.isLoggingEnabled()) {
            PendingResult updateResult = new DebugLoggingClient(context).refresh();
            AdLog.logDebug("Updating ad debug logging enablement.");
            TaskTracker.track(updateResult, "AdDebugLogUpdater.updateEnablement");
        }
    }
}
