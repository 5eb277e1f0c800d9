package app.androidtools.myfiles;

import android.os.Bundle;
import java.util.LinkedHashMap;
import java.util.List;

/** Stand-in for the ads legacy adapter configuration: each adapter class with its parameter bundles. */
public class AdapterBundleMap extends LinkedHashMap {
}
