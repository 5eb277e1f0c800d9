/*
 * Factory that reads a Set from its supplier on each get call and wraps it in a new SetHolder; the
 * supplier must be a SetValueProvider.
 */
package app.androidtools.myfiles;

import java.util.Set;

public final class SetProvider implements ObjectFactory {
    public final ValueProvider setSupplier;

    public SetProvider(ValueProvider supplier) {
        this.setSupplier = supplier;
    }

    @Override
    public final Object get() {
        Set set = ((SetValueProvider) this.setSupplier).get();
        return new SetHolder(set);
    }
}
