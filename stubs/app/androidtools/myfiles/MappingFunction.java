package app.androidtools.myfiles;

/** Stand-in for the ads mapping function. */
public interface MappingFunction {
    Object apply(Object input);
}
