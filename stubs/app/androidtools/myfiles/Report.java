package app.androidtools.myfiles;

/** Stand-in for the ads report of a session, sent on an executor. */
public class Report {
    public final Session session;
    public final BackgroundExecutor executor;

    public Report(Session session, BackgroundExecutor executor) {
        this.session = session;
        this.executor = executor;
    }
}
