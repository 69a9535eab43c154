/*
 * Sets up the process at startup: runs the platform onCreate, stores the application context in a
 * shared holder, makes sure the app instance is active, and installs a default crash handler that
 * is given this application. If the crash reporting component cannot be found, startup fails with
 * a NullPointerException instead of continuing without the handler.
 */
package com.tv.app;

import android.app.Application;
import android.content.Context;

import app.dialog.RestartOnCrashHandler;

import crashreport.CrashReporter;

import firebase.AppInstance;

import runtime.KotlinRuntime;

import settings.AppContextHolder;

public final class LunaApplication extends Application {
   public boolean injected = false;

   /**
    * Marks the application injected on the first call; super.onCreate() still runs on every call,
    * so this must be called once per onCreate.
    */
   public final void inject() {
      if (!this.injected) {
         this.injected = true;
      }

      super.onCreate();
   }

   @Override
   public final void onCreate() {
      // inject() is what calls super.onCreate(), so it must run before any other setup here.
      this.inject();
      Context appContext = this.getApplicationContext();
      KotlinRuntime.requireNonNullValue(appContext, "getApplicationContext(...)");
      Context context = appContext.getApplicationContext();
      KotlinRuntime.requireNonNullValue(context, "context.applicationContext");
      AppContextHolder.applicationContext = context.getApplicationContext();
      AppInstance app = AppInstance.getInstance();
      app.ensureActive();
      CrashReporter crashlytics = (CrashReporter)app.components.get(CrashReporter.class);
      if (crashlytics != null) {
         Thread.setDefaultUncaughtExceptionHandler(new RestartOnCrashHandler(this));
         return;
      }

      // Reached only when the component lookup returned null, so in that case the default uncaught
      // exception handler is never installed.
      throw new NullPointerException("FirebaseCrashlytics component is not present.");
   }
}
