/*
 * Static helpers for null-safe equality, hashing and null checks, built on java.util.Objects.
 */
package app.androidtools.myfiles;

import java.util.Objects;

public abstract class ObjectUtils {
    public static boolean equal(Object obj, Object obj2) {
        return Objects.equals(obj, obj2);
    }

    public static int hash(Object... objArr) {
        return Objects.hash(objArr);
    }

    public static Object requireNonNull(Object obj) {
        if (obj == null) {
            // throw null raises a NullPointerException with no message; requireNonNullWithMessage
            // supplies the given text instead.
            throw null;
        }
        return obj;
    }

    public static Object requireNonNullWithMessage(Object obj, String str) {
        if (obj == null) {
            throw new NullPointerException(str);
        }
        return obj;
    }
}
