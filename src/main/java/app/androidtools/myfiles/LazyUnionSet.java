/*
 * Collects value providers and, on the first get, resolves each one into a single set of their
 * values. Before that point addSource only queues a provider; afterwards it resolves the provider
 * at once and adds its value. get returns an unmodifiable view of the shared set, so values added
 * later show through views handed out earlier.
 */
package app.androidtools.myfiles;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class LazyUnionSet implements ValueProvider {

  public volatile Set resolvedSet = null;

  public volatile Set pendingSets = Collections.newSetFromMap(new ConcurrentHashMap<ValueProvider, Boolean>());

  public LazyUnionSet(Collection collection) {
    pendingSets.addAll(collection);
  }

  /**
   * The cast means passing a non-Set collection such as a List throws ClassCastException.
   */
  public static LazyUnionSet of(Collection collection) {
    Set set = (Set) collection;
    return new LazyUnionSet(set);
  }

  synchronized public void addSource(ValueProvider otherSet) {
    if (resolvedSet == null) {
      pendingSets.add(otherSet);
    }
    else {
      resolvedSet.add(otherSet.get());
    }
  }

  @Override
  public Set get() {
    if (resolvedSet == null) {
      synchronized (this) {
        if(resolvedSet == null) {
          resolvedSet = Collections.newSetFromMap(new ConcurrentHashMap<ValueProvider, Boolean>());
          resolvePending();
        }
      }
    }
    return Collections.unmodifiableSet(resolvedSet);
  }

  synchronized public final void resolvePending() {
    for(ValueProvider pendingLazySet : (Set<ValueProvider>) pendingSets) {
      resolvedSet.add(pendingLazySet.get());
    }
    // Once resolved, the pending set is gone; addSource checks resolvedSet under the same lock, so
    // it never touches the nulled field.
    pendingSets = null;
  }
}
