/*
 * Checks the three ways the app comes up by itself. A boot broadcast starts the splash only after
 * launch on boot is switched on. Provisioning completion starts it, while a plain admin-enabled
 * broadcast does not. The default uncaught exception handler kills the process, starts the splash
 * again and exits with status 2. Crashes are simulated by calling the installed handler directly,
 * while a temporary security manager refuses System.exit.
 */
package com.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.admin.DeviceAdminReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import com.tv.data.AppSettingsPref;
import com.tv.screens.splash.SplashActivity;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

/** The ways the app comes up by itself: after boot, after provisioning, after a crash. */
@RunWith(RobolectricTestRunner.class)
public class RestartJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Sends the broadcast and runs the main looper so that receivers handle it. Returns the next
     * activity started from the application, or null if there is none.
     */
    private Intent broadcastAndTakeStarted(String action) {
        app.sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    private static void assertSplashInNewTask(Intent started, int flags) {
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        // Masking with the expected flags checks that they are set while still allowing extra
        // flags.
        assertEquals(flags, started.getFlags() & flags);
    }

    @Test
    public void bootStartsTheSplashOnlyWhenLaunchOnBootIsOn() {
        // Launch on boot is off by default, so the first boot broadcast starts nothing.
        assertNull(broadcastAndTakeStarted(Intent.ACTION_BOOT_COMPLETED));
        AppSettingsPref.launchOnBootPref.setValue(AppSettingsPref.INSTANCE, AppSettingsPref.$$delegatedProperties[1], true);
        assertSplashInNewTask(broadcastAndTakeStarted(Intent.ACTION_BOOT_COMPLETED), Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void provisioningCompleteStartsTheSplash() {
        // The admin-enabled action must not start the splash; only provisioning completion does.
        assertNull(broadcastAndTakeStarted(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED));
        assertSplashInNewTask(broadcastAndTakeStarted(DeviceAdminReceiver.ACTION_PROFILE_PROVISIONING_COMPLETE),
                Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @SuppressWarnings("removal")
    private static int crashAndTakeExitStatus() {
        // A one-element array lets the anonymous security manager record the exit status it saw.
        int[] exitStatus = {-1};
        SecurityManager previous = System.getSecurityManager();
        // checkPermission allows everything, so only the exit call is blocked.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                exitStatus[0] = status;
                // Throwing here stops System.exit, which would otherwise end the JVM running the
                // tests.
                throw new SecurityException("exit refused in the test");
            }
        });
        try {
            Thread.getDefaultUncaughtExceptionHandler()
                    .uncaughtException(Thread.currentThread(), new IllegalStateException("crash"));
            // Reaching this line means the handler returned without calling System.exit.
            fail("the handler returned");
        } catch (SecurityException refused) {
            // the handler reached System.exit
        } finally {
            // Restored in finally, so later tests run without the refusing manager.
            System.setSecurityManager(previous);
        }
        // The handler must also kill its own process, which the shadow records instead of carrying
        // out.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        return exitStatus[0];
    }

    @Test
    public void crashRelaunchesTheAppAndExitsWithStatus2() {
        assertEquals(2, crashAndTakeExitStatus());
        // A crash restart adds CLEAR_TOP to NEW_TASK, unlike the boot and provisioning starts.
        assertSplashInNewTask(shadowOf(app).getNextStartedActivity(),
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void crashWithoutALaunchActivityStillExits() {
        // With no intent filter left for the splash there is no launch activity. The handler must
        // still exit with 2 and start nothing.
        shadowOf(app.getPackageManager()).clearIntentFilterForActivity(new ComponentName(app, SplashActivity.class));
        assertEquals(2, crashAndTakeExitStatus());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
