/*
 * Relays an ad load failure from a mediation adapter to a MediationCallback. It first logs the
 * failing adapter's class name and the error's code, message and domain.
 */
package app.androidtools.myfiles;

import android.os.RemoteException;

public final class MediationAdFailureListener implements AdFailureListener {
    public final MediationCallback callback;
    public final MediationAdapterWrapper mediationAdapter;

    public MediationAdFailureListener(MediationAdapterWrapper mediationAdapter, MediationCallback callback) {
        this.callback = callback;
        this.mediationAdapter = mediationAdapter;
    }

    /**
     * Calls the callback three times in a fixed order: error info, then code with message, then
     * code alone. A RemoteException from any of these calls is logged, and the remaining calls are
     * skipped.
     */
    @Override
    public final void onAdFailedToLoad(AdLoadError adError) {
        try {
            String message1 =
                MediationAdapterWrapper.getAdapter(mediationAdapter).getClass().getCanonicalName()
                    + "failed to loaded mediation ad: ErrorCode = "
                    + adError.getCode()
                    + ". ErrorMessage = "
                    + adError.getMessage()
                    + ". ErrorDomain = "
                    + adError.getDomain();
            AdLog.debug(message1);
            callback.onFailureDetails(adError.toErrorInfo());
            callback.onFailureWithMessage(adError.getCode(), adError.getMessage());
            callback.onFailure(adError.getCode());
        } catch (RemoteException e) {
            AdLog.error("", e);
        }
    }
}
