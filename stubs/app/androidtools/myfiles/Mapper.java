package app.androidtools.myfiles;

/** Stand-in for Guava's Function as the ads pieces name it. */
public interface Mapper {
    Object apply(Object input);
}
