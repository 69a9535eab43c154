/*
 * Removes one key's entries from a result registry: its request code mappings, its callback, any
 * parsed or still-bundled pending result, and its lifecycle container entry. Pending results found
 * along the way are logged as warnings and dropped rather than delivered.
 */
package result;

import activitysupport.ResultRegistry;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import compat.BundleHelper;

import java.util.LinkedHashMap;

import runtime.KotlinRuntime;

public final class PendingResultCleaner {
   public final ResultRegistry registry;
   public final String key;

   public PendingResultCleaner(ResultRegistry registry, String key) {
      this.registry = registry;
      this.key = key;
   }

   public final void unregister() {
      String key = this.key;
      KotlinRuntime.requireNonNullParameter(key, "key");
      // A key still in launchedKeys keeps both request code mappings; only keys not launched lose
      // them, in both directions.
      if (!this.registry.launchedKeys.contains(key)) {
         Integer requestCode = (Integer)this.registry.keyToRequestCode.remove(key);
         if (requestCode != null) {
            this.registry.requestCodeToKey.remove(requestCode);
         }
      }

      this.registry.keyToCallback.remove(key);
      LinkedHashMap parsedResults = this.registry.parsedPendingResults;
      if (parsedResults.containsKey(key)) {
         Log.w("ActivityResultRegistry", "Dropping pending result for request " + key + ": " + parsedResults.get(key));
         parsedResults.remove(key);
      }

      Bundle bundle = this.registry.pendingResults;
      if (bundle.containsKey(key)) {
         ActivityResult result;
         // From API 34 the typed getter is used; below that, the untyped value is kept only if it
         // is an ActivityResult, so any other value is logged as null.
         if (Build.VERSION.SDK_INT >= 34) {
            result = (ActivityResult)BundleHelper.getParcelable(bundle, key, ActivityResult.class);
         } else {
            Object parcelable = bundle.getParcelable(key);

            Object matching;
            if (parcelable instanceof ActivityResult) {
               matching = parcelable;
            } else {
               matching = null;
            }

            result = (ActivityResult)matching;
         }

         Log.w("ActivityResultRegistry", "Dropping pending result for request " + key + ": " + result);
         bundle.remove(key);
      }

      android.support.v4.media.b_2.n(this.registry.keyToLifecycleContainers.get(key));
   }
}
