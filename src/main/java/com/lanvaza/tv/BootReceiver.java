package com.lanvaza.tv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanvaza.tv.data.AppSettingsPref;
import com.lanvaza.tv.screens.splash.SplashActivity;

import delegates.BooleanPref;

import errors.UninitializedPropertyException;

import prefs.PreferenceStore;

import reflect.Property;

import refs.CallableRef;

import support.Util;

/**
 * BroadcastReceiver that launches the splash screen on a received broadcast
 * Can be enabled/disabled through app settings
 */
public final class BootReceiver extends BroadcastReceiver {

    /**
     * Called when a broadcast event is received
     * Starts the app if launching on boot is enabled
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Both checks throw at once on a null argument, before any preference is read.
        Util.checkNotNullParameter(context, "context");
        Util.checkNotNullParameter(intent, "intent");

        // Check if auto-start on boot is enabled in app settings
        AppSettingsPref settings = AppSettingsPref.INSTANCE;
        BooleanPref launchOnBootPref = AppSettingsPref.isLaunchOnBoot$delegate;
        PreferenceStore preferences = (PreferenceStore) settings.preferencesHolder.getValue();

        // Without an explicit key the property name is used as the key
        String key = launchOnBootPref.key;
        // Reading AppSettingsPref.INSTANCE runs its static block, which sets property, so this
        // fallback resolves to the key "isLaunchOnBootEnabled".
        if (key == null) {
            Property property = launchOnBootPref.property;
            if (property == null) {
                throw new UninitializedPropertyException("lateinit property property has not been initialized");
            }
            key = ((CallableRef) property).name;
        }
        // The default is false, so the app stays off at boot until a true value has been stored
        // for this key.
        boolean isEnabled = preferences.getBoolean(key, launchOnBootPref.defaultValue);
        if (!isEnabled) return;
        
        // Launch the splash activity to start the app
        Intent intentActivity = new Intent(context, SplashActivity.class);
        // This context belongs to a receiver, not an activity, so starting an activity from it
        // requires FLAG_ACTIVITY_NEW_TASK.
        intentActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intentActivity);
    }
}
