/*
 * Provider that builds a fresh ContentRecord on each get call by pulling one value from each of
 * its four suppliers.
 */
package app.androidtools.myfiles;

public final class ItemFactory implements Provider2 {
    public final Supplier infoSupplier;
    public final Supplier descriptorSupplier;
    public final Supplier stringSupplier;
    public final Supplier intSupplier;

    public ItemFactory(Supplier infoSupplier, Supplier descriptorSupplier, Supplier stringSupplier, Supplier intSupplier) {
        this.infoSupplier = infoSupplier;
        this.descriptorSupplier = descriptorSupplier;
        this.stringSupplier = stringSupplier;
        this.intSupplier = intSupplier;
    }

    @Override
    public final Object get() {
        // Suppliers are read in constructor order; a value of the wrong type throws
        // ClassCastException, and a null from the int supplier throws NullPointerException on
        // unboxing.
        return new ContentRecord((ContentInfo) this.infoSupplier.get(), (MediaDescriptor) this.descriptorSupplier.get(), (String) this.stringSupplier.get(), ((Integer) this.intSupplier.get()).intValue());
    }
}
