/*
 * Casts its input to String, which throws ClassCastException for other types, reads
 * ValueRegistry.entries, and returns null for every input.
 */
package app.androidtools.myfiles;

import java.util.List;

public final class NullStringMapper implements MappingFunction {
    @Override // app.androidtools.myfiles.MappingFunction
    public final Object apply(Object obj) {
        String valueString = (String) obj;
        List list = ValueRegistry.entries;
        return null;
    }
}
