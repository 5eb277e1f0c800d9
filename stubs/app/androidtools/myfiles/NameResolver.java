package app.androidtools.myfiles;

/** Stand-in for the ads resolver of names. */
public interface NameResolver {
    String resolveName(String first, String second);
}
