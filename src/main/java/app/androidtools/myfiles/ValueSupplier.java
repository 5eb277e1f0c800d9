/*
 * Returns the same Holder it was built with on every get call.
 */
package app.androidtools.myfiles;

public final class ValueSupplier implements ObjectSource {
    public final Holder value;

    public ValueSupplier(Holder value) {
        this.value = value;
    }

    @Override
    public final Object get() {
        return value;
    }
}
