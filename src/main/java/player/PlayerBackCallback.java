/*
 * Handles back presses on the player screen. It works on the activity's loadedUrls history, where
 * the last entry is the page now shown.
 */
package player;

import androidx.activity.OnBackPressedCallback;

import com.tv.screens.webview.WebviewActivity;

import java.util.LinkedList;

/**
 * Back on the player screen: goes to the previous recorded URL, or leaves the screen when there
 * is none.
 */
public final class PlayerBackCallback extends OnBackPressedCallback {
   public final WebviewActivity activity;

   public PlayerBackCallback(WebviewActivity activity) {
      this.activity = activity;
   }

   @Override
   public void handleOnBackPressed() {
      LinkedList<String> loadedUrls = this.activity.loadedUrls;
      // With two or more entries, the current entry is dropped and the new last one is loaded. For
      // example, [a, b] becomes [a] and loads a. With one entry or none, the screen finishes.
      if (loadedUrls.size() > 1) {
         loadedUrls.removeLast();
         this.activity.webView.loadUrl(loadedUrls.getLast());
      } else {
         this.activity.finish();
      }
   }
}
