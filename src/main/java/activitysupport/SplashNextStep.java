/*
 * Reads the ask-on-startup setting when run. When it is off, the Runnable hands straight over to
 * the splash's player launch. When it is on, it builds a question dialog whose two buttons both
 * send the user to the overlay-permission settings page. That page's result returns to the
 * splash's onActivityResult under request code 101.
 */
package activitysupport;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import app.callback.DialogCallback;
import app.compat.ColorCompat;
import app.dialog.ButtonColorizer;
import app.dialog.DialogButtonListener;

import com.lanvaza.player.R;
import com.tv.data.AppSettingsPref;
import com.tv.screens.splash.SplashActivity;

/**
 * The splash's step 2 s after start. On the first run it asks the start-up question and then opens
 * the overlay-permission settings for request 101; later, it opens the player.
 */
public final class SplashNextStep implements Runnable {
   public final SplashActivity splash;

   public SplashNextStep(SplashActivity splash) {
      this.splash = splash;
   }

   @Override
   public void run() {
      AppSettingsPref settings = AppSettingsPref.INSTANCE;
      // A false value skips the dialog entirely. Index 0 of $$delegatedProperties is the
      // descriptor passed with this setting.
      if (!AppSettingsPref.askOnStartupPref.getValue(settings, AppSettingsPref.$$delegatedProperties[0])) {
         splash.prepareAndOpenWebview();
         return;
      }

      // Both answers run this one callback, so the choice does not change where the user is sent.
      // The package: URI scopes the settings page to this app.
      DialogCallback openOverlaySettings = () -> splash.startActivityForResult(
            new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + splash.getPackageName())), 101);
      // setCancelable(false) leaves the two buttons as the only way to close the dialog.
      AlertDialog dialog = new AlertDialog.Builder(splash)
            .setMessage(R.string.startup_question)
            .setPositiveButton(R.string.startup_yes, new DialogButtonListener(0, openOverlaySettings))
            .setNegativeButton(R.string.startup_no, new DialogButtonListener(1, openOverlaySettings))
            .setCancelable(false)
            .create();
      // The listener colours the buttons on show, because they exist only from that point.
      dialog.setOnShowListener(new ButtonColorizer(ColorCompat.getColor(splash, R.color.accent), dialog));
      dialog.show();
   }
}
