/*
 * Shows the splash layout with the screen kept on, starts a startup task on a background
 * dispatcher, and posts a next step to the main thread after two seconds. prepareAndOpenWebview
 * makes sure a device id and a secret key are stored, creating each on first use, then opens the
 * web view screen and finishes this one. When a result for request code 101 comes back,
 * ask-on-startup is turned off and launch-on-boot is set to whether overlay drawing is now
 * allowed, before continuing to the web view.
 */
package com.tv.screens.splash;

import activitysupport.SplashNextStep;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.WindowManager;

import com.lanvaza.player.R;
import com.tv.data.AppSettingsPref;
import com.tv.screens.webview.WebviewActivity;

import coroutines.CoroutineDispatchers;
import coroutines.GlobalCoroutineScope;

import java.security.SecureRandom;
import java.util.Random;
import java.util.UUID;

import runtime.KotlinRuntime;

import splashtasks.SplashStartupTask;

import state.StateHolder;

import ui.BaseCompatActivity;

@SuppressLint({"CustomSplashScreen"})
public final class SplashActivity extends BaseCompatActivity {
   public static final int $stable;
   public final StateHolder stateHolder = new StateHolder(1);

   public SplashActivity() {
      super(R.layout.activity_splash);
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Results for other request codes only reach the superclass and do not open the web view.
      if (requestCode == 101) {
         AppSettingsPref settings = AppSettingsPref.INSTANCE;
         AppSettingsPref.askOnStartupPref.setValue(settings, AppSettingsPref.$$delegatedProperties[0], false);
         AppSettingsPref.launchOnBootPref.setValue(settings, AppSettingsPref.$$delegatedProperties[1], Settings.canDrawOverlays(this));
         this.prepareAndOpenWebview();
      }

   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      // initWindow runs super.onCreate, so it has to come before any other window or coroutine
      // work here.
      this.initWindow(savedInstanceState);
      this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
      KotlinRuntime.launch(GlobalCoroutineScope.INSTANCE, CoroutineDispatchers.background, new SplashStartupTask(this, null), 2);
      (new Handler(Looper.getMainLooper())).postDelayed(new SplashNextStep(this), 2000L);
   }

   public final void initWindow(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
   }

   public final void prepareAndOpenWebview() {
      this.stateHolder.getClass();
      AppSettingsPref settings = AppSettingsPref.INSTANCE;
      if (AppSettingsPref.deviceIdPref.getValue(settings, AppSettingsPref.$$delegatedProperties[2]).length() == 0) {
         Log.e("getOrCreateDeviceId", "getOrCreateDeviceId: ");
         String deviceId = UUID.randomUUID().toString();
         KotlinRuntime.requireNonNullParameter(deviceId, "<set-?>");
         AppSettingsPref.deviceIdPref.setValue(settings, AppSettingsPref.$$delegatedProperties[2], deviceId);
      }

      if (AppSettingsPref.secretKeyPref.getValue(settings, AppSettingsPref.$$delegatedProperties[3]).length() == 0) {
         Log.e("getOrCreateDeviceId", "getOrCreateSecretKey: ");
         Random rnd = new SecureRandom();
         // The loop stops at the first length where 64^length reaches 2^256: 64^42 is 2^252, still
         // short, and 64^43 is 2^258, so the key is 43 characters.
         double totalVariations = Math.pow(2.0, 256);
         StringBuilder keyBuilder = new StringBuilder();

         // one of 64 symbols per character, until the key covers 256 bits
         while(Math.pow(64, keyBuilder.length()) < totalVariations) {
            String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_";
            // nextInt(64) returns 0 to 63, matching the 64-character alphabet exactly, so each
            // character carries 6 bits.
            char next = alphabet.charAt(rnd.nextInt(64));
            keyBuilder.append(next);
         }

         String secretKey = keyBuilder.toString();
         KotlinRuntime.requireNonNullValue(secretKey, "toString(...)");
         AppSettingsPref.secretKeyPref.setValue(settings, AppSettingsPref.$$delegatedProperties[3], secretKey);
      }

      // Finishing removes the splash from the back stack, so going back does not return to it.
      this.startActivity(new Intent(this, WebviewActivity.class));
      this.finish();
   }

   static {
      $stable = 0;
   }
}
