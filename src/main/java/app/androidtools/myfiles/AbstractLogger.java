package app.androidtools.myfiles;

import java.io.Serializable;

/**
 * Routes every level-specific overload to a single logRecord, checking the level first so disabled
 * levels cost no array allocation.
 */
public abstract class AbstractLogger implements LoggerApi, Serializable {
    /**
     * If the arguments carry a throwable it is split off and passed separately, and a trimmed copy
     * of the arguments is logged.
     */
    public final void logArray(LogLevel level, LogMarker markerOpt, String format, Object[] args) {
        Throwable throwableCandidate = ArgumentHelper.extractThrowable(args);
        if (throwableCandidate != null) {
            logRecord(level, markerOpt, format, ArgumentHelper.trimmedCopy(args), throwableCandidate);
        } else {
            logRecord(level, markerOpt, format, args, null);
        }
    }

    public final void logPair(LogLevel level, LogMarker markerOpt, String format, Object arg1, Object arg2) {
        // A Throwable in the last slot is treated as the exception, leaving one format argument;
        // e.g. ("x {}", 5, ex) logs one argument plus ex.
        if (arg2 instanceof Throwable) {
            logRecord(level, markerOpt, format, new Object[]{arg1}, (Throwable) arg2);
        } else {
            logRecord(level, markerOpt, format, new Object[]{arg1, arg2}, null);
        }
    }

    public final void logSingle(LogLevel level, LogMarker markerOpt, String format, Object arg) {
        // A single argument is never treated as a throwable, even if it is one.
        logRecord(level, markerOpt, format, new Object[]{arg}, null);
    }

    public final void logThrowable(LogLevel level, LogMarker markerOpt, String msg, Throwable throwable) {
        // A null argument array means the message is logged without formatting arguments.
        logRecord(level, markerOpt, msg, null, throwable);
    }

    @Override
    public void debug(String msg) {
        // Each overload tests its level flag before building arguments, so disabled levels cause
        // no allocation.
        if (isDebugEnabled()) {
            logThrowable(LogLevel.DEBUG, null, msg, null);
        }
    }

    @Override
    public void debug(String msg, Object arg) {
        if (isDebugEnabled()) {
            logSingle(LogLevel.DEBUG, null, msg, arg);
        }
    }

    @Override
    public void debug(String msg, Object arg1, Object arg2) {
        if (isDebugEnabled()) {
            logPair(LogLevel.DEBUG, null, msg, arg1, arg2);
        }
    }

    @Override
    public void debug(String msg, Object... args) {
        if (isDebugEnabled()) {
            logArray(LogLevel.DEBUG, null, msg, args);
        }
    }

    @Override
    public void debug(String msg, Throwable throwable) {
        if (isDebugEnabled()) {
            logThrowable(LogLevel.DEBUG, null, msg, throwable);
        }
    }

    @Override
    public void error(String msg) {
        if (isErrorEnabled()) {
            logThrowable(LogLevel.ERROR, null, msg, null);
        }
    }

    @Override
    public void error(String msg, Object arg) {
        if (isErrorEnabled()) {
            logSingle(LogLevel.ERROR, null, msg, arg);
        }
    }

    @Override
    public void error(String msg, Object arg1, Object arg2) {
        if (isErrorEnabled()) {
            logPair(LogLevel.ERROR, null, msg, arg1, arg2);
        }
    }

    @Override
    public void error(String msg, Object... args) {
        if (isErrorEnabled()) {
            logArray(LogLevel.ERROR, null, msg, args);
        }
    }

    @Override
    public void error(String msg, Throwable throwable) {
        if (isErrorEnabled()) {
            logThrowable(LogLevel.ERROR, null, msg, throwable);
        }
    }

    /**
     * Implementations receive null args or null throwable when either is absent.
     */
    public abstract void logRecord(LogLevel level, LogMarker markerOpt, String msg, Object[] args, Throwable throwable);

    @Override
    public void info(String msg) {
        if (isInfoEnabled()) {
            logThrowable(LogLevel.INFO, null, msg, null);
        }
    }

    @Override
    public void info(String msg, Object arg) {
        if (isInfoEnabled()) {
            logSingle(LogLevel.INFO, null, msg, arg);
        }
    }

    @Override
    public void info(String msg, Object arg1, Object arg2) {
        if (isInfoEnabled()) {
            logPair(LogLevel.INFO, null, msg, arg1, arg2);
        }
    }

    @Override
    public void info(String msg, Object... args) {
        if (isInfoEnabled()) {
            logArray(LogLevel.INFO, null, msg, args);
        }
    }

    @Override
    public void info(String msg, Throwable throwable) {
        if (isInfoEnabled()) {
            logThrowable(LogLevel.INFO, null, msg, throwable);
        }
    }

    /**
     * Only the one- and two-argument trace forms are overridden here.
     */
    @Override
    public void trace(String msg, Object arg) {
        if (isTraceEnabled()) {
            logSingle(LogLevel.TRACE, null, msg, arg);
        }
    }

    @Override
    public void trace(String msg, Object arg1, Object arg2) {
        if (isTraceEnabled()) {
            logPair(LogLevel.TRACE, null, msg, arg1, arg2);
        }
    }

    /**
     * Warn has no single-message or throwable overloads here; those come from elsewhere.
     */
    @Override
    public void warn(String msg, Object arg) {
        if (isWarnEnabled()) {
            logSingle(LogLevel.WARN, null, msg, arg);
        }
    }

    @Override
    public void warn(String msg, Object arg1, Object arg2) {
        if (isWarnEnabled()) {
            logPair(LogLevel.WARN, null, msg, arg1, arg2);
        }
    }

    @Override
    public void warn(String msg, Object... args) {
        if (isWarnEnabled()) {
            logArray(LogLevel.WARN, null, msg, args);
        }
    }
}
