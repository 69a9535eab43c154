package com.lanvaza.tv.screens.splash;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.activity.d_2;

import base.BaseActivity;

import com.lanvaza.player.R;
import com.lanvaza.tv.data.AppSettingsPref;
import com.lanvaza.tv.screens.webview.WebviewActivity;

/**
 * Splash screen activity
 * Displays a welcome screen for 2 seconds before continuing
 * Also handles the result of the overlay permission request (request code 101)
 */
@SuppressLint("CustomSplashScreen")
public final class SplashActivity extends BaseActivity {

    public static final int ZERO = 0;

    /**
     * Constructor that sets the layout to activity_splash.xml
     */
    public SplashActivity() {
        // The layout is passed to BaseActivity, which inflates it, so this class does not set a
        // content view itself.
        super(R.layout.activity_splash);
    }

    /**
     * Launches the WebviewActivity and finishes SplashActivity
     * This prevents returning to the splash screen when pressing the back button
     */
    public final void openWebview() {
        Intent intent = new Intent(this, WebviewActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Handles the result of the overlay permission request
     * Saves the user preferences and the overlay permission state, then launches WebviewActivity
     *
     * @param requestCode The integer request code originally supplied to startActivityForResult()
     * @param resultCode The integer result code returned by the child activity
     * @param data An Intent with any returned data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass is called first so results meant for it are still delivered whatever the
        // request code.
        super.onActivityResult(requestCode, resultCode, data);

        // Check if this is our overlay permission request
        if (requestCode == 101) {
            // Save user preferences
            AppSettingsPref preferences = AppSettingsPref.INSTANCE;
            // Stored as false for any result, granted or not, so the startup question is not asked
            // again.
            AppSettingsPref.askOnStartup$delegate.setValue(preferences, AppSettingsPref.properties[0], Boolean.FALSE);

            // Save overlay permission status
            AppSettingsPref prefs = AppSettingsPref.INSTANCE;
            // Boot launch is enabled only when overlay permission is actually held after the
            // settings screen returns.
            boolean haveOverlayPermission = Settings.canDrawOverlays(this);
            AppSettingsPref.isLaunchOnBoot$delegate.setValue(prefs, AppSettingsPref.properties[1], haveOverlayPermission);

            // Navigate to the WebView regardless of permission result
            openWebview();
        }
    }

    /**
     * Called when the activity is first created
     * Runs the next startup step after 2 seconds to show the splash screen
     *
     * @param savedInstanceState If the activity is being re-initialized after
     *     previously being shut down, this Bundle contains the data it most
     *     recently supplied in {@link #onSaveInstanceState}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The 2000 ms delay runs on the main looper, so the posted step may touch views and start
        // activities directly.
        super.onCreate(savedInstanceState);

        // Create a handler attached to the main looper
        Handler handler = new Handler(Looper.getMainLooper());

        // Delay for 2000ms (2 seconds)
        handler.postDelayed(new d_2(12, this), 2000);
    }
}
