package com.lanvaza.tv.app;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.i0_2;

import support.Util;

/**
 * Main Application class
 * This class stores the application context for global access
 */
public final class LunaApplication extends Application {

    /**
     * Called when the application is starting
     * Stores the application context so that application-level
     * resources and services can be reached from anywhere in the app
     */
    @Override
    public void onCreate() {
        // The superclass runs first so the Application is fully set up before its context is read.
        super.onCreate();

        // Initialize ApplicationContext for global access
        Context context = getApplicationContext();
        Util.checkNotNullExpressionValue(context, "getApplicationContext(...)");
        Context applicationContext = context.getApplicationContext();
        Util.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
        // The application context lives as long as the process, so holding it in a static field
        // does not keep any activity alive.
        i0_2.d = applicationContext.getApplicationContext();
    }
}
