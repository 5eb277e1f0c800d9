/*
 * Binder interface for a measurement service. It reads identifiers, the app name, screen name and
 * class, and a timestamp, and it logs events. It also sets user IDs, default parameters, consent
 * and conditional user properties, ends sessions, and registers event listeners.
 */
package app.androidtools.myfiles;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;
import java.util.Map;

public interface IMeasurementService extends IInterface {

    public String getGmpAppId();

    void setDefaultEventParameters(Bundle parameters);

    public long getTimestamp();

    public void setConditionalUserProperty(Bundle bundle);

    public void setUserId(String userId);

    public void logEventInternal(String origin, String name, Bundle params);

    public List getConditionalUserProperties(String origin, String prefix);

    public void setConsent(Bundle bundle);

    void registerListener(String origin, String name, Binder listener);

    public void endSession(String origin);

    public Map getUserProperties(String origin, String prefix, boolean includeInternal);

    public int getMaxUserProperties(String origin);

    public String getAppInstanceId();

    public String getCurrentScreenName();

    public Bundle performAction(Bundle bundle);

    public void logEvent(String origin, String name, Bundle params);

    public String getCurrentScreenClass();

    /**
     * Arguments come in a different order from registerListener: the listener first, then origin
     * and name.
     */
    void unregisterListener(Binder listener, String origin, String name);

    String getAppName();
}
