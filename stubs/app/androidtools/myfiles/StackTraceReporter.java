package app.androidtools.myfiles;

import java.util.List;

/** Stand-in for the ads reporter of stack traces; no ad service receives them here. */
public class StackTraceReporter {
    public void report(List<StackTraceElement> trace) {
    }
}
