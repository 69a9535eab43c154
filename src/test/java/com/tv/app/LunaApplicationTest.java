/*
 * Checks what the manifest's application sets up before any screen. LunaApplication must be the
 * application class, and the default uncaught handler must be a RestartOnCrashHandler. The
 * settings must start from their defaults, read through the shared AppSettingsPref instance and
 * its property descriptors, and their writes must land in the AppSettingsPref preferences file.
 */
package com.tv.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.dialog.RestartOnCrashHandler;

import com.tv.data.AppSettingsPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LunaApplicationTest {

    @Test
    public void manifestApplicationStartsWithCrashHandlerAndSettings() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof LunaApplication);
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof RestartOnCrashHandler);

        AppSettingsPref settings = AppSettingsPref.INSTANCE;
        // The defaults are: ask on start-up true, launch on boot false, and device id empty.
        assertTrue(AppSettingsPref.askOnStartupPref.getValue(settings, AppSettingsPref.$$delegatedProperties[0]));
        assertFalse(AppSettingsPref.launchOnBootPref.getValue(settings, AppSettingsPref.$$delegatedProperties[1]));
        assertEquals("", AppSettingsPref.deviceIdPref.getValue(settings, AppSettingsPref.$$delegatedProperties[2]));

        // Writes go through the same delegates and must be visible to the very next read.
        AppSettingsPref.deviceIdPref.setValue(settings, AppSettingsPref.$$delegatedProperties[2], "tv-1");
        AppSettingsPref.launchOnBootPref.setValue(settings, AppSettingsPref.$$delegatedProperties[1], true);
        assertEquals("tv-1", AppSettingsPref.deviceIdPref.getValue(settings, AppSettingsPref.$$delegatedProperties[2]));
        // Reading the raw file confirms that the key is the property name isLaunchOnBootEnabled
        // and that the file takes the model's class name.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("AppSettingsPref", Context.MODE_PRIVATE)
                .getBoolean("isLaunchOnBootEnabled", false));
    }
}
