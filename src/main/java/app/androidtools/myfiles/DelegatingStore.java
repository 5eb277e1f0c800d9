/*
 * Adapts a BackingStore to StoreBase by forwarding each call to the delegate, adding no checks,
 * caching or locking; results and exceptions come straight from the delegate.
 */
package app.androidtools.myfiles;

import java.util.List;

public final class DelegatingStore extends StoreBase {
    public final BackingStore delegate;

    public DelegatingStore(BackingStore delegate) {
        this.delegate = delegate;
    }

    @Override // app.androidtools.myfiles.StoreBase
    public final boolean containsKey(String key) {
        return this.delegate.containsKey(key);
    }

    @Override // app.androidtools.myfiles.StoreBase
    public final StoreItem getItem(String key) {
        return this.delegate.getItem(key);
    }

    @Override // app.androidtools.myfiles.StoreBase
    public final boolean hasEntry(String key) {
        return this.delegate.hasEntry(key);
    }

    @Override // app.androidtools.myfiles.StoreBase
    public final boolean isRegistered(String key) {
        return this.delegate.isRegistered(key);
    }

    @Override // app.androidtools.myfiles.StoreBase
    public final ItemHandler lookupHandler(String key) {
        return this.delegate.lookupHandler(key);
    }

    @Override // app.androidtools.myfiles.StoreBase
    public final ItemQuery findByName(String prefix) {
        return this.delegate.findByName(prefix);
    }

    @Override // app.androidtools.myfiles.StoreBase
    public final void commit(StoreUpdate updates) {
        // Commit is two delegate calls in a fixed order: the updates are handed over with apply
        // first, then commit runs. Swapping them would commit before the updates were passed in.
        this.delegate.apply(updates);
        this.delegate.commit();
    }

    @Override // app.androidtools.myfiles.StoreBase
    public final void saveItems(List sessionList,
                                CompletionJob completionJob) {
        this.delegate.saveItems(sessionList, completionJob);
    }
}
