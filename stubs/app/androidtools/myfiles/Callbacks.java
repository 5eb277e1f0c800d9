package app.androidtools.myfiles;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * Stand-in for androidx.webkit's BoundaryInterfaceReflectionUtil: WebView calls an object of this
 * app through an InvocationHandler, which runs the object's public method of the same name.
 */
public final class Callbacks {
    private Callbacks() {
    }

    public static InvocationHandler createInvocationHandlerFor(Object delegate) {
        return (proxy, method, args) -> {
            for (Method target : delegate.getClass().getMethods()) {
                // Methods are matched by name and parameter count only, unlike androidx.webkit,
                // which also matches the parameter types.
                if (target.getName().equals(method.getName()) && target.getParameterCount() == method.getParameterCount()) {
                    return target.invoke(delegate, args);
                }
            }
            throw new NoSuchMethodException(method.getName());
        };
    }
}
