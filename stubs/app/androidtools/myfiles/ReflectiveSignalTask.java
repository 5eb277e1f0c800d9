package app.androidtools.myfiles;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Stand-in for the ads task that reads a signal through a method found by reflection. The class
 * and method names come hidden and are not revealed here, so no method is found and method
 * stays null.
 */
public abstract class ReflectiveSignalTask {
    public final StatsLogger logger;
    public final String className;
    public final String methodName;
    public final SignalBuilder signals;
    public final int statsCode;
    public final int signalCode;
    public Method method;

    public ReflectiveSignalTask(StatsLogger logger, String className, String methodName, SignalBuilder signals,
            int statsCode, int signalCode) {
        this.logger = logger;
        this.className = className;
        this.methodName = methodName;
        this.signals = signals;
        this.statsCode = statsCode;
        this.signalCode = signalCode;
    }

    public abstract void execute() throws IllegalAccessException, InvocationTargetException;
}
