package app.androidtools.myfiles;

import android.content.pm.ApkChecksum;
import android.content.pm.Checksum;
import android.content.pm.PackageManager;

import java.util.List;

public final class ChecksumCallback implements PackageManager.OnChecksumsReadyListener {
   public final SettableResult future = SettableResult.create();

   /**
    * Completes the future exactly once with a Base64-style string, or with an empty string when no
    * match is found.
    */
   public final void onChecksumsReady(List checksums) {
      if (checksums == null) {
         this.future.set("");
         return;
      }

      try {
         int size = checksums.size();
         for (int index = 0; index < size; index++) {
            ApkChecksum checksum = (ApkChecksum) checksums.get(index);
            if (checksum.getType() == Checksum.TYPE_WHOLE_SHA256) {
               byte[] value = checksum.getValue();
               this.future.set(ByteEncoding.standard().variant().encode(value, 0, value.length));
               return;
            }
         }
      } catch (Throwable e) {
         // any failure ends with the empty result below
      }

      // Reached when the list is empty, holds no whole-file SHA-256 entry, or when an exception
      // occurred. Callers cannot tell these cases apart.
      this.future.set("");
   }
}
