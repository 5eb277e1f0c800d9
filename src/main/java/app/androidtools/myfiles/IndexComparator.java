/*
 * Orders strings by their position in b31.f, so earlier entries sort first; a string absent from
 * the list gets index -1 and sorts before every listed one.
 */
package app.androidtools.myfiles;

import java.util.Comparator;
import java.util.List;

public final class IndexComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object other) {
        String first = (String) obj;
        String second = (String) other;
        List list = b31.f;
        return list.indexOf(first) - list.indexOf(second);
    }
}
