/*
 * Holds the call service, scheduled executor and configuration that call objects read back through
 * static accessors, and builds those calls from futures. newCallAll wraps any number of futures in
 * one combined call, while newCall wraps one future in a one-element list and also passes that
 * same future in two other argument slots. Subclasses supply describe to turn an object into text.
 */
package app.androidtools.myfiles;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public abstract class BaseCallFactory {
    /**
     * A shared result that is already complete with a null value, created once when the class
     * loads and handed out by getNullFuture.
     */
    public static final ResultFuture NULL_FUTURE = Scheduler.immediateResult(null);
    public final CallConfig config;
    public final ScheduledExecutorService executor;
    public final CallService service;

    public BaseCallFactory(CallService service, ScheduledExecutorService executor, CallConfig config) {
        this.service = service;
        this.executor = executor;
        this.config = config;
    }

    public static CallConfig getConfig(BaseCallFactory factory) {
        return factory.config;
    }

    public static ResultFuture getNullFuture() {
        return NULL_FUTURE;
    }

    public static CallService getService(BaseCallFactory factory) {
        return factory.service;
    }

    public static ScheduledExecutorService getExecutor(BaseCallFactory factory) {
        return factory.executor;
    }

    public final CombinedCall newCallAll(Object obj, ResultFuture... futures) {
        return new CombinedCall(this, obj, Arrays.asList(futures), null);
    }

    public final SingleCall newCall(Object obj, ResultFuture future) {
        // The same future goes into this immutable one-element list and is also passed as two
        // separate constructor arguments.
        List list = Collections.singletonList(future);
        return new SingleCall(this, obj, null, future, list, future, null);
    }

    public abstract String describe(Object obj);
}
