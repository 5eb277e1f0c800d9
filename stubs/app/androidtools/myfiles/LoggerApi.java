package app.androidtools.myfiles;

/** Stand-in for SLF4J's Logger interface: the level calls that AbstractLogger implements. */
public interface LoggerApi {
    boolean isTraceEnabled();
    boolean isDebugEnabled();
    boolean isInfoEnabled();
    boolean isWarnEnabled();
    boolean isErrorEnabled();
    void trace(String msg, Object arg);
    void trace(String msg, Object arg1, Object arg2);
    void debug(String msg);
    void debug(String msg, Object arg);
    void debug(String msg, Object arg1, Object arg2);
    void debug(String msg, Object... args);
    void debug(String msg, Throwable throwable);
    void info(String msg);
    void info(String msg, Object arg);
    void info(String msg, Object arg1, Object arg2);
    void info(String msg, Object... args);
    void info(String msg, Throwable throwable);
    void warn(String msg, Object arg);
    void warn(String msg, Object arg1, Object arg2);
    void warn(String msg, Object... args);
    void error(String msg);
    void error(String msg, Object arg);
    void error(String msg, Object arg1, Object arg2);
    void error(String msg, Object... args);
    void error(String msg, Throwable throwable);
}
