/*
 * Receives device admin callbacks: enabling only checks its arguments and defers to the platform,
 * while completion of profile provisioning opens the splash screen in a new task.
 */
package com.tv.service;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;

import com.tv.screens.splash.SplashActivity;

import runtime.KotlinRuntime;

public final class MyDeviceAdminReceiver extends DeviceAdminReceiver {
   @Override
   public final void onEnabled(Context context, Intent intent) {
      KotlinRuntime.requireNonNullParameter(context, "context");
      KotlinRuntime.requireNonNullParameter(intent, "intent");
      super.onEnabled(context, intent);
   }

   @Override
   public final void onProfileProvisioningComplete(Context context, Intent intent) {
      KotlinRuntime.requireNonNullParameter(context, "context");
      KotlinRuntime.requireNonNullParameter(intent, "intent");
      Intent launchIntent = new Intent(context, SplashActivity.class);
      // Unlike the boot receiver, this launch has no settings check; the splash screen opens every
      // time provisioning completes.
      launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(launchIntent);
   }
}
