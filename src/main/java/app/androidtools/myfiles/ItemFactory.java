package app.androidtools.myfiles;

public final class ItemFactory implements Provider2 {
    public final Supplier infoSupplier;
    public final Supplier descriptorSupplier;
    public final Supplier stringSupplier;
    public final Supplier intSupplier;

    public ItemFactory(Supplier supplier, Supplier supplier2, Supplier supplier3, Supplier supplier4) {
        this.infoSupplier = supplier;
        this.descriptorSupplier = supplier2;
        this.stringSupplier = supplier3;
        this.intSupplier = supplier4;
    }

    @Override
    public final Object get() {
        return new ContentRecord((ContentInfo) this.infoSupplier.get(), (MediaDescriptor) this.descriptorSupplier.get(), (String) this.stringSupplier.get(), ((Integer) this.intSupplier.get()).intValue());
    }
}
