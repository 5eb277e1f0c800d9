/*
 * Obtains a Long once through the reflected static method and records it as a signal on every
 * execute.
 */
package app.androidtools.myfiles;

import java.lang.reflect.InvocationTargetException;

public final class AdIdentifierTask extends ReflectiveSignalTask {
    public static volatile Long cachedAdId;
    public static final Object adIdLock = new Object();

    public AdIdentifierTask(StatsLogger logger, String param1, String param2,
                            SignalBuilder signalBuilder, int param3, int param4) {
        super(logger, "bOzndz3UfjWA1SOXZmjVl3/OkFAGVqfkIFIBgylpbuzJ4v1NDammFGLj1en8A5TJ", "UcBsIyWJ1ILWxlv+9MafJ7lcNPMojMcMoBQJnzvSyQQ=",
                signalBuilder, param3, 44);
    }

    @Override
    public final void execute() throws IllegalAccessException, InvocationTargetException {
        // Double-checked locking on the volatile cache: only the first caller, holding adIdLock,
        // invokes the method; a null result leaves the cache empty, so a later call invokes it
        // again.
        if (cachedAdId == null) {
            synchronized (adIdLock) {
                if (cachedAdId == null) {
                    cachedAdId = (Long) method.invoke(null);
                }
            }
        }

        // Recording locks the signals object so concurrent executes do not interleave on it.
        synchronized (signals) {
            signals.recordSignal(cachedAdId);
        }
    }
}
