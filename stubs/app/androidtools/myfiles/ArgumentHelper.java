package app.androidtools.myfiles;

import java.util.Arrays;

/** Stand-in for SLF4J's MessageFormatter helpers: a trailing Throwable among the arguments. */
public final class ArgumentHelper {
    private ArgumentHelper() {
    }

    /** The last argument when it is a Throwable, else null. */
    public static Throwable extractThrowable(Object[] args) {
        if (args == null || args.length == 0) {
            return null;
        }
        Object last = args[args.length - 1];
        return last instanceof Throwable ? (Throwable) last : null;
    }

    /** The arguments without the last one. */
    public static Object[] trimmedCopy(Object[] args) {
        if (args == null || args.length == 0) {
            throw new IllegalStateException("non-sensical empty or null argument array");
        }
        return Arrays.copyOf(args, args.length - 1);
    }
}
