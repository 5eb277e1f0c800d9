package app.androidtools.myfiles;

import java.util.Map;

/** Stand-in for the ads source of the adapters that an ad unit and format use. */
public interface AdapterConfigSource {
    Map<String, AdapterEntry> getAdapters(String adUnitId, String format);

    Object getLegacyAdapters(String adUnitId, String format);

    Map<String, AdapterEntry> getExtraAdapters();
}
