/*
 * Holder for a list of entries plus primary, secondary and fallback configs, set once in the
 * constructor into final fields.
 */
package app.androidtools.myfiles;

import java.util.List;

public final class RequestConfig {
   public final ExecutorService2 entries;
   public final PrimaryConfig primary;
   public final SecondaryConfig secondary;
   public final FallbackConfig fallback;

   public RequestConfig(ConfigSource source, List list, PrimaryConfig primary, SecondaryConfig secondary, FallbackConfig fallback) {
      ExecutorService2 entries;
      // A null list is replaced by ExecutorService2.empty() rather than stored as null; a non-null
      // list goes through ExecutorService2.copyOf.
      if (list != null) {
         entries = ExecutorService2.copyOf(list);
      } else {
         entries = ExecutorService2.empty();
      }

      this.entries = entries;
      this.primary = primary;
      this.secondary = secondary;
      this.fallback = fallback;
   }
}
