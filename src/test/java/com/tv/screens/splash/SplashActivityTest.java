/*
 * Drives the splash screen. On the first run it shows the start-up question after two seconds and
 * sends both answers to the overlay permission settings. On that screen's result, the splash turns
 * the question off and launch on boot on, stores a device id and a secret key, and starts the
 * player. Later runs go straight to the player without the dialog and keep the stored id and key.
 * Results under other request codes change nothing.
 */
package com.tv.screens.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.provider.Settings;
import android.view.WindowManager;

import com.lanvaza.player.R;
import com.tv.data.AppSettingsPref;
import com.tv.screens.webview.WebviewActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private static final AppSettingsPref SETTINGS = AppSettingsPref.INSTANCE;

    /**
     * Creates the splash and lets its two-second delayed step run.
     */
    private static SplashActivity startSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return splash;
    }

    /**
     * Index 2 reads the device id; any other index reads the secret key, each through its own
     * property descriptor.
     */
    private static String stored(int index) {
        return index == 2
                ? AppSettingsPref.deviceIdPref.getValue(SETTINGS, AppSettingsPref.$$delegatedProperties[2])
                : AppSettingsPref.secretKeyPref.getValue(SETTINGS, AppSettingsPref.$$delegatedProperties[3]);
    }

    @Test
    public void firstRunAsksThenOpensOverlaySettingsThenPlayer() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash keeps the screen on from creation onward.
        assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // Waiting 1.9 s and then 0.1 s brackets the delay: there is no dialog just before two
        // seconds and a showing one at two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        int accent = splash.getColor(R.color.accent);
        int[] focused = {android.R.attr.state_focused};
        // The positive button's focused text takes the accent colour, and the negative button's
        // default-state text is white.
        assertEquals(accent, dialog.getButton(AlertDialog.BUTTON_POSITIVE).getTextColors().getColorForState(focused, 0));
        assertEquals(Color.WHITE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getTextColors().getColorForState(new int[0], 0));

        // The test answers no, which still leads to the overlay settings screen.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        ShadowActivity shadow = shadowOf(splash);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(101, request.requestCode);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.intent.getAction());
        assertEquals("package:com.lanvaza.player", request.intent.getDataString());
        // The same start is also recorded as a plain start. Its intent has no component because it
        // targets a settings action.
        assertNull(shadow.getNextStartedActivity().getComponent());

        // The test grants overlay permission and returns RESULT_CANCELED, and the splash still
        // moves on to the player.
        ShadowSettings.setCanDrawOverlays(true);
        shadow.receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertFalse(AppSettingsPref.askOnStartupPref.getValue(SETTINGS, AppSettingsPref.$$delegatedProperties[0]));
        assertTrue(AppSettingsPref.launchOnBootPref.getValue(SETTINGS, AppSettingsPref.$$delegatedProperties[1]));
        assertEquals(WebviewActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The device id has the lowercase hyphenated UUID shape: 8, 4, 4, 4 and 12 hex digits.
        assertTrue(stored(2).matches("[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}"));
        // The key is 43 characters from the URL-safe Base64 alphabet, which is the unpadded length
        // for 32 bytes: 256 bits need 43 six-bit characters.
        assertTrue(stored(3).matches("[A-Za-z0-9_-]{43}"));
    }

    @Test
    public void laterRunOpensPlayerAtOnceAndKeepsIdAndKey() {
        // Turning the question off beforehand simulates a later run.
        AppSettingsPref.askOnStartupPref.setValue(SETTINGS, AppSettingsPref.$$delegatedProperties[0], false);
        SplashActivity splash = startSplash();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        String deviceId = stored(2);
        String secretKey = stored(3);
        // The key length is checked here so the second start below compares against a generated
        // key.
        assertEquals(43, secretKey.length());

        // A second start must reuse the stored id and key rather than regenerate them.
        SplashActivity again = startSplash();
        assertNotNull(shadowOf(again).getNextStartedActivity());
        assertEquals(deviceId, stored(2));
        assertEquals(secretKey, stored(3));
    }

    @Test
    public void otherRequestCodeIsIgnored() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowSettings.setCanDrawOverlays(true);
        // Only request code 101 is handled. Code 100 leaves the settings untouched and starts
        // nothing, even with overlay permission granted.
        splash.onActivityResult(100, Activity.RESULT_OK, null);
        assertTrue(AppSettingsPref.askOnStartupPref.getValue(SETTINGS, AppSettingsPref.$$delegatedProperties[0]));
        assertFalse(AppSettingsPref.launchOnBootPref.getValue(SETTINGS, AppSettingsPref.$$delegatedProperties[1]));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals("", stored(2));
    }
}
