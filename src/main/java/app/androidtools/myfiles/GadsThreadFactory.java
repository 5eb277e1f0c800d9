package app.androidtools.myfiles;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A {@link ThreadFactory} that creates threads from the default thread factory and names each
 * one with the prefix "gads-" followed by a running number.
 */
public final class GadsThreadFactory implements ThreadFactory {
    /**
     * Threads inherit the default factory's daemon status and priority; only the name changes.
     */
    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    public final AtomicInteger threadCounter = new AtomicInteger(1);

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = defaultFactory.newThread(runnable);
        // Numbering starts at 1 and is unique per factory instance, so the first thread is
        // "gads-1".
        int threadNumber = threadCounter.getAndIncrement();
        thread.setName("gads-" + threadNumber);
        return thread;
    }
}
