/*
 * Implements ki6: a() always reports the constant 55, and b() hands a new pc6 built around this
 * supplier to the Scheduler2's H0 and returns the resulting oi0.
 */
package app.androidtools.myfiles;

public final class ExecutorSupplier implements ki6 {
    public final Scheduler2 executor;

    public ExecutorSupplier(Scheduler2 executor) {
        this.executor = executor;
    }

    @Override // app.androidtools.myfiles.ki6
    public final int a() {
        return 55;
    }

    @Override // app.androidtools.myfiles.ki6
    public final oi0 b() {
        pc6 task = new pc6(this);
        return this.executor.H0(task);
    }
}
