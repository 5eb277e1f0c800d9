package app.androidtools.myfiles;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Stand-in for the ads task that reads a signal through a method found by reflection. The class
 * and method names come hidden and are not revealed here, so no method is found and method
 * stays null.
 */
public abstract class ReflectiveSignalTask {
    public final SignalBuilder signals;
    public Method method;

    public ReflectiveSignalTask(StatsLogger logger, String className, String methodName, SignalBuilder signals,
            int statsCode, int signalCode) {
        this.signals = signals;
    }

    public abstract void execute() throws IllegalAccessException, InvocationTargetException;
}
