package app.androidtools.myfiles;

import java.util.List;

/** Stand-in for the ads store that a DelegatingStore is handed. */
public interface BackingStore {
    boolean containsKey(String key);

    StoreItem getItem(String key);

    boolean hasEntry(String key);

    boolean isRegistered(String key);

    ItemHandler lookupHandler(String key);

    ItemQuery findByName(String prefix);

    void apply(StoreUpdate updates);

    void commit();

    void saveItems(List items, CompletionJob completionJob);
}
