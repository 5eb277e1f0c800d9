package app.androidtools.myfiles;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the ads reporter of stack traces: it keeps the traces reported. */
public class StackTraceReporter {
    public final List<List<StackTraceElement>> reported = new ArrayList<>();

    public synchronized void report(List<StackTraceElement> trace) {
        reported.add(trace);
    }
}
