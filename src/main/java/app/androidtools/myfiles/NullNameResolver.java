/*
 * Answers every name lookup with null, whatever the two arguments.
 */
package app.androidtools.myfiles;

public final class NullNameResolver implements NameResolver {
    @Override
    public String resolveName(String s, String s1) {
        return null;
    }
}
