/*
 * Implements the SLF4J Logger level methods on top of one abstract sink, logRecord. Each public
 * level method first checks the matching isXxxEnabled, so a disabled level builds no argument
 * array. It then routes by argument shape through logSingle, logPair, logArray or logThrowable,
 * which turn the arguments into an Object array plus an optional Throwable. The enabled checks and
 * any Logger methods not declared here are left to concrete subclasses.
 */
package app.androidtools.myfiles;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.Marker;
import org.slf4j.event.Level;
import org.slf4j.helpers.MessageFormatter;

public abstract class AbstractLogger implements Logger, Serializable {
    /**
     * Varargs route: MessageFormatter returns the last argument when it is a Throwable, and
     * trimmedCopy drops that last element, so args {"id", ex} reach logRecord as {"id"} with ex as
     * the throwable. Otherwise the array passes through unchanged with a null throwable, and null
     * or empty args yield no candidate.
     */
    public final void logArray(Level level, Marker markerOpt, String format, Object[] args) {
        Throwable throwableCandidate = MessageFormatter.getThrowableCandidate(args);
        if (throwableCandidate != null) {
            logRecord(level, markerOpt, format, MessageFormatter.trimmedCopy(args), throwableCandidate);
        } else {
            logRecord(level, markerOpt, format, args, null);
        }
    }

    /**
     * Two-argument route: a Throwable in the second slot is split off, so ("x", ex) becomes args
     * {"x"} plus ex; a Throwable in the first slot stays an ordinary argument.
     */
    public final void logPair(Level level, Marker markerOpt, String format, Object arg1, Object arg2) {
        if (arg2 instanceof Throwable) {
            logRecord(level, markerOpt, format, new Object[]{arg1}, (Throwable) arg2);
        } else {
            logRecord(level, markerOpt, format, new Object[]{arg1, arg2}, null);
        }
    }

    /**
     * One-argument route never treats the argument as a throwable, even if it is one; it is always
     * wrapped in a one-element array.
     */
    public final void logSingle(Level level, Marker markerOpt, String format, Object arg) {
        logRecord(level, markerOpt, format, new Object[]{arg}, null);
    }

    /**
     * Message-only route: args is null, and the throwable is null too when a plain level method
     * calls it.
     */
    public final void logThrowable(Level level, Marker markerOpt, String msg, Throwable throwable) {
        logRecord(level, markerOpt, msg, null, throwable);
    }

    @Override
    public void debug(String msg) {
        if (isDebugEnabled()) {
            logThrowable(Level.DEBUG, null, msg, null);
        }
    }

    @Override
    public void debug(String msg, Object arg) {
        if (isDebugEnabled()) {
            logSingle(Level.DEBUG, null, msg, arg);
        }
    }

    @Override
    public void debug(String msg, Object arg1, Object arg2) {
        if (isDebugEnabled()) {
            logPair(Level.DEBUG, null, msg, arg1, arg2);
        }
    }

    @Override
    public void debug(String msg, Object... args) {
        if (isDebugEnabled()) {
            logArray(Level.DEBUG, null, msg, args);
        }
    }

    @Override
    public void debug(String msg, Throwable throwable) {
        if (isDebugEnabled()) {
            logThrowable(Level.DEBUG, null, msg, throwable);
        }
    }

    @Override
    public void error(String msg) {
        if (isErrorEnabled()) {
            logThrowable(Level.ERROR, null, msg, null);
        }
    }

    @Override
    public void error(String msg, Object arg) {
        if (isErrorEnabled()) {
            logSingle(Level.ERROR, null, msg, arg);
        }
    }

    @Override
    public void error(String msg, Object arg1, Object arg2) {
        if (isErrorEnabled()) {
            logPair(Level.ERROR, null, msg, arg1, arg2);
        }
    }

    @Override
    public void error(String msg, Object... args) {
        if (isErrorEnabled()) {
            logArray(Level.ERROR, null, msg, args);
        }
    }

    @Override
    public void error(String msg, Throwable throwable) {
        if (isErrorEnabled()) {
            logThrowable(Level.ERROR, null, msg, throwable);
        }
    }

    /**
     * Single sink for every route above, reached only after the level check passed; args may be
     * null for message-only calls and throwable may be null.
     */
    public abstract void logRecord(Level level, Marker markerOpt, String msg, Object[] args, Throwable throwable);

    @Override
    public void info(String msg) {
        if (isInfoEnabled()) {
            logThrowable(Level.INFO, null, msg, null);
        }
    }

    @Override
    public void info(String msg, Object arg) {
        if (isInfoEnabled()) {
            logSingle(Level.INFO, null, msg, arg);
        }
    }

    @Override
    public void info(String msg, Object arg1, Object arg2) {
        if (isInfoEnabled()) {
            logPair(Level.INFO, null, msg, arg1, arg2);
        }
    }

    @Override
    public void info(String msg, Object... args) {
        if (isInfoEnabled()) {
            logArray(Level.INFO, null, msg, args);
        }
    }

    @Override
    public void info(String msg, Throwable throwable) {
        if (isInfoEnabled()) {
            logThrowable(Level.INFO, null, msg, throwable);
        }
    }

    @Override
    public void trace(String msg, Object arg) {
        if (isTraceEnabled()) {
            logSingle(Level.TRACE, null, msg, arg);
        }
    }

    @Override
    public void trace(String msg, Object arg1, Object arg2) {
        if (isTraceEnabled()) {
            logPair(Level.TRACE, null, msg, arg1, arg2);
        }
    }

    @Override
    public void warn(String msg, Object arg) {
        if (isWarnEnabled()) {
            logSingle(Level.WARN, null, msg, arg);
        }
    }

    @Override
    public void warn(String msg, Object arg1, Object arg2) {
        if (isWarnEnabled()) {
            logPair(Level.WARN, null, msg, arg1, arg2);
        }
    }

    @Override
    public void warn(String msg, Object... args) {
        if (isWarnEnabled()) {
            logArray(Level.WARN, null, msg, args);
        }
    }
}
