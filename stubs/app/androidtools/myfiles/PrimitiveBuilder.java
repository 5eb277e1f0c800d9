package app.androidtools.myfiles;

/** Stand-in for Tink's PrimitiveConstructor: a factory for one key class and primitive class. */
public final class PrimitiveBuilder {
    public final PrimitiveFactory factory;
    public final Class keyClass;
    public final Class primitiveClass;

    private PrimitiveBuilder(PrimitiveFactory factory, Class keyClass, Class primitiveClass) {
        this.factory = factory;
        this.keyClass = keyClass;
        this.primitiveClass = primitiveClass;
    }

    public static PrimitiveBuilder create(PrimitiveFactory factory, Class keyClass, Class primitiveClass) {
        return new PrimitiveBuilder(factory, keyClass, primitiveClass);
    }
}
