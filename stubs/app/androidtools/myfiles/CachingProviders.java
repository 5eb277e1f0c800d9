package app.androidtools.myfiles;

/** Stand-in for Dagger's DoubleCheck: a provider that asks its delegate once and keeps the result. */
public final class CachingProviders {
    private CachingProviders() {
    }

    public static InstanceProvider cached(InstanceProvider delegate) {
        return new InstanceProvider() {
            private volatile Object instance;

            @Override
            public Object get() {
                Object result = instance;
                // A null result is asked for again here; Dagger's DoubleCheck keeps null once it
                // has it.
                if (result == null) {
                    synchronized (this) {
                        result = instance;
                        if (result == null) {
                            instance = result = delegate.get();
                        }
                    }
                }
                return result;
            }
        };
    }
}
