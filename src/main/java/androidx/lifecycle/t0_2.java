package androidx.lifecycle;

import android.content.Context;

/**
 * Holds the application context, stored by the application at start and read by the settings.
 */
public final class t0_2 {
   public static Context m;

   private t0_2() {
   }
}
