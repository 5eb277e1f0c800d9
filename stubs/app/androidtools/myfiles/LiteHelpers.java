package app.androidtools.myfiles;

import java.util.List;

/** Stand-in for protobuf's AbstractMessageLite.Builder.addAll: appends values, refusing nulls. */
public final class LiteHelpers {
    private LiteHelpers() {
    }

    public static void addAll(Iterable values, List list) {
        for (Object value : values) {
            if (value == null) {
                // Values added before the null stay here; protobuf removes them before throwing.
                throw new NullPointerException("Element at index " + list.size() + " is null.");
            }
            list.add(value);
        }
    }
}
