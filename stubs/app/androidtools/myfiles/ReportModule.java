package app.androidtools.myfiles;

/** Stand-in for the Dagger module that hands ReportFactory in. */
public class ReportModule {
}
