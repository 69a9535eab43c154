/*
 * The base of settings models. Subclasses declare their settings through the two factories, and
 * every read and write goes through getPreferences.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;

import preferences.BooleanPreference;
import preferences.StringPreference;

/**
 * A settings model: its values live in one SharedPreferences file named after the model, read
 * through the application context.
 */
public abstract class PreferenceModel {

   public final SharedPreferences getPreferences() {
      // The file name is the subclass's simple name. AppSettingsPref values therefore land in a
      // file named AppSettingsPref, which the application test reads back.
      return AppContextHolder.applicationContext.getSharedPreferences(this.getClass().getSimpleName(), Context.MODE_PRIVATE);
   }

   /**
    * The returned delegate has no key until register is called with its property.
    */
   public static BooleanPreference booleanPref(PreferenceModel model, boolean defaultValue) {
      return new BooleanPreference(defaultValue);
   }

   public static StringPreference stringPref(PreferenceModel model) {
      // String settings always start from the same empty default.
      return new StringPreference("");
   }
}
