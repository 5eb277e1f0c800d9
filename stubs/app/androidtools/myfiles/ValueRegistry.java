package app.androidtools.myfiles;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the ads registry of values. */
public final class ValueRegistry {
    public static final List entries = new ArrayList();

    private ValueRegistry() {
    }
}
