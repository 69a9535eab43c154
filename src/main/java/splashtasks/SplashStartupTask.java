/*
 * A Runnable that the splash hands to background work. It holds the splash only to reach the
 * application context.
 */
package splashtasks;

import android.util.Log;
import android.webkit.WebSettings;

import com.tv.screens.splash.SplashActivity;

/**
 * The splash's start-up work, run in the background: asking for the default user agent loads the
 * WebView engine before the player needs it. A failure is only logged.
 */
public final class SplashStartupTask implements Runnable {
   public final SplashActivity splash;
   /** The continuation slot of the compiled task; the splash starts it with none. */
   public final Object completion;

   public SplashStartupTask(SplashActivity splash, Object completion) {
      this.splash = splash;
      this.completion = completion;
   }

   @Override
   public void run() {
      try {
         // The returned user agent is discarded; only the call matters.
         WebSettings.getDefaultUserAgent(this.splash.getApplicationContext());
      } catch (Exception e) {
         Log.e("SplashActivity", "Failed to warmup Chromium engine", e);
      }
   }
}
