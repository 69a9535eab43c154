/*
 * Reacts to a broadcast by opening the splash screen, but only when the stored launch-on-boot
 * setting is true; otherwise it does nothing.
 */
package com.tv.reciver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tv.data.AppSettingsPref;
import com.tv.screens.splash.SplashActivity;

import runtime.KotlinRuntime;

public final class BootReceiver extends BroadcastReceiver {
   @Override
   public final void onReceive(Context context, Intent intent) {
      KotlinRuntime.requireNonNullParameter(context, "context");
      KotlinRuntime.requireNonNullParameter(intent, "intent");
      AppSettingsPref settings = AppSettingsPref.INSTANCE;
      // Index 1 is the launch-on-boot descriptor; its default is false, so nothing launches until
      // SplashActivity has stored true after its request 101 returns.
      if (AppSettingsPref.launchOnBootPref.getValue(settings, AppSettingsPref.$$delegatedProperties[1])) {
         Intent launchIntent = new Intent(context, SplashActivity.class);
         // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a receiver context.
         launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         context.startActivity(launchIntent);
      }
   }
}
