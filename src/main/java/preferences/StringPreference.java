/*
 * Reads and writes one string in the model's SharedPreferences. register must run first to set the
 * key.
 */
package preferences;

import delegation.PropertyDescriptor;

import settings.PreferenceModel;

/**
 * A string setting, stored under the name of the property it is registered for.
 */
public final class StringPreference {
   public final String defaultValue;
   public String key;

   public StringPreference(String defaultValue) {
      this.defaultValue = defaultValue;
   }

   public void register(PreferenceModel model, PropertyDescriptor property) {
      // Only the property's name is kept as the storage key.
      this.key = property.getName();
   }

   public String getValue(PreferenceModel model, PropertyDescriptor property) {
      // Returns defaultValue until a value has been stored under the key.
      return model.getPreferences().getString(this.key, this.defaultValue);
   }

   public void setValue(PreferenceModel model, PropertyDescriptor property, String value) {
      // apply writes in the background, but later reads in this process see the new value at once.
      model.getPreferences().edit().putString(this.key, value).apply();
   }
}
