/*
 * Builds a new Report on each create call. It uses a Session fetched from the supplier at that
 * moment and the default background executor.
 */
package app.androidtools.myfiles;

public final class ReportFactory implements Provider2 {
    public final Supplier sessionProvider;

    public ReportFactory(ReportModule reportModule,
                         Supplier sessionProvider) {

        this.sessionProvider = sessionProvider;
    }

    @Override
    public final Object create() {
        // The supplier must yield a Session; otherwise this cast throws ClassCastException.
        Session session = (Session) sessionProvider.get();
        return new Report(session, BackgroundExecutor.DEFAULT);
    }
}
