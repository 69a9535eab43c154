/*
 * Reads and writes one boolean in the model's SharedPreferences. register must run first, because
 * key stays null until then.
 */
package preferences;

import delegation.PropertyDescriptor;

import settings.PreferenceModel;

/**
 * A boolean setting, stored under the name of the property it is registered for.
 */
public final class BooleanPreference {
   public final boolean defaultValue;
   public String key;

   public BooleanPreference(boolean defaultValue) {
      this.defaultValue = defaultValue;
   }

   public void register(PreferenceModel model, PropertyDescriptor property) {
      // Only the property's name is kept; the accessors below always use this stored key.
      this.key = property.getName();
   }

   public Boolean getValue(PreferenceModel model, PropertyDescriptor property) {
      // Returns defaultValue while nothing has been stored under the key.
      return model.getPreferences().getBoolean(this.key, this.defaultValue);
   }

   public void setValue(PreferenceModel model, PropertyDescriptor property, boolean value) {
      // apply writes to disk in the background, but the next read in this process already sees the
      // new value.
      model.getPreferences().edit().putBoolean(this.key, value).apply();
   }
}
