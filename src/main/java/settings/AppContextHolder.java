/*
 * A static slot for the application context. Settings reads throw NullPointerException until it
 * has been set.
 */
package settings;

import android.content.Context;

/**
 * Holds the application context, stored by the application at start and read by the settings.
 */
public final class AppContextHolder {
   public static Context applicationContext;

   private AppContextHolder() {
   }
}
