/*
 * Key type in which value is always set to 0 whatever is passed, equals compares only the class,
 * and hashCode returns 0. Any two ZeroKey instances are therefore equal and land in the same hash
 * bucket.
 */
package app.androidtools.myfiles;

public final class ZeroKey {
   public static final ZeroKey EMPTY = new ZeroKey(0, false);
   public final int value;

   public ZeroKey(int value, boolean flag) {
      this.value = 0;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else {
         // The exact class check rejects null and other types; since the class is final, every
         // non-null ZeroKey passes.
         if (other != null && ZeroKey.class == other.getClass()) {
            ZeroKey key = (ZeroKey) other;
            result = true;
         } else {
            result = false;
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return 0;
   }
}
