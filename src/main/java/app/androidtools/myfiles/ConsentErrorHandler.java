/*
 * When a shown consent form is dismissed, asks the owning activity to load the consent form again,
 * passing on the refresh flag of the callback that created this handler.
 */
package app.androidtools.myfiles;

public class ConsentErrorHandler implements FileSystemHelper.DismissListener {
    public final ConsentLoadCallback outer;

    public ConsentErrorHandler(ConsentLoadCallback consentLoadCallback) {
        outer = consentLoadCallback;
    }

    @Override
    public void onDismissed(ConsentError consentError) {
        ConsentLoadCallback consentLoadCallback = outer;
        consentLoadCallback.activity.loadConsentForm(consentLoadCallback.refresh);
    }
}
