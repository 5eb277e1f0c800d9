/*
 * Encodes a failure as an Outcome.Status.Failure wrapping a throwable, and throwOnFailure unwraps
 * it by rethrowing that throwable unchecked, even a checked exception, while any other object
 * passes through without effect.
 */
package app.androidtools.myfiles;

public abstract class Results {
    public static final Object failure(Throwable exception) {
        NullChecks.checkParameter(exception, "exception");
        return new Outcome.Status.Failure(exception);
    }

    public static final void throwOnFailure(Object obj) {
        if (obj instanceof Outcome.Status.Failure) {
            throw Results.<RuntimeException>sneakyThrow(((Outcome.Status.Failure) obj).getThrowable());
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
