/*
 * Holds four persisted settings on one shared object: ask on startup (default true), launch on
 * boot (default false), a device id and a secret key. Each preference is built in the static block
 * and registered with its matching property descriptor; callers read and write through the
 * preference field while passing INSTANCE and the descriptor at the same index.
 */
package com.tv.data;

import delegation.PropertyDescriptor;

import preferences.BooleanPreference;
import preferences.StringPreference;

import reflection.PropertyReference;
import reflection.ReflectionSupport;

import settings.PreferenceModel;

public final class AppSettingsPref extends PreferenceModel {
   public static final PropertyDescriptor[] $$delegatedProperties;
   public static final AppSettingsPref INSTANCE;
   public static final BooleanPreference askOnStartupPref;
   public static final BooleanPreference launchOnBootPref;
   public static final StringPreference deviceIdPref;
   public static final StringPreference secretKeyPref;

   static {
      // Callers rely on this index order: 0 ask on startup, 1 launch on boot, 2 device id, 3
      // secret key.
      PropertyDescriptor[] props = new PropertyDescriptor[4];
      PropertyReference askOnStartupProperty = new PropertyReference("askOnStartup", "getAskOnStartup()Z");
      ReflectionSupport.factory.getClass();
      props[0] = askOnStartupProperty;
      props[1] = new PropertyReference("isLaunchOnBootEnabled", "isLaunchOnBootEnabled()Z");
      props[2] = new PropertyReference("deviceId", "getDeviceId()Ljava/lang/String;");
      props[3] = new PropertyReference("secretKey", "getSecretKey()Ljava/lang/String;");
      $$delegatedProperties = props;
      // INSTANCE must exist before the preferences below, since each one is created and registered
      // against it.
      INSTANCE = new AppSettingsPref();
      BooleanPreference askOnStartup = PreferenceModel.booleanPref(INSTANCE, true);
      askOnStartup.register(INSTANCE, $$delegatedProperties[0]);
      askOnStartupPref = askOnStartup;
      BooleanPreference launchOnBoot = PreferenceModel.booleanPref(INSTANCE, false);
      launchOnBoot.register(INSTANCE, $$delegatedProperties[1]);
      launchOnBootPref = launchOnBoot;
      StringPreference deviceId = PreferenceModel.stringPref(INSTANCE);
      deviceId.register(INSTANCE, $$delegatedProperties[2]);
      deviceIdPref = deviceId;
      StringPreference secretKey = PreferenceModel.stringPref(INSTANCE);
      secretKey.register(INSTANCE, $$delegatedProperties[3]);
      secretKeyPref = secretKey;
   }

   private AppSettingsPref() {
   }
}
