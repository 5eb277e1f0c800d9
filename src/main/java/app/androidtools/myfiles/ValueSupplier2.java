/*
 * Provider2 that reads the wrapped ValueHolder's current value on each get call.
 */
package app.androidtools.myfiles;

public final class ValueSupplier2 implements Provider2 {
    public final ValueHolder source;

    public ValueSupplier2(ValueHolder source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        return this.source.getValue();
    }
}
