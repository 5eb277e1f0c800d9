package app.androidtools.myfiles;

import java.util.List;

/** Stand-in for the ads store interface that DelegatingStore implements. */
public abstract class StoreBase {
    public abstract boolean containsKey(String key);

    public abstract StoreItem getItem(String key);

    public abstract boolean hasEntry(String key);

    public abstract boolean isRegistered(String key);

    public abstract ItemHandler lookupHandler(String key);

    public abstract ItemQuery findByName(String prefix);

    public abstract void commit(StoreUpdate updates);

    public abstract void saveItems(List items, CompletionJob completionJob);
}
