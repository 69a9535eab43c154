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
      LinkedList queue = this.activity.queue;
      if (queue.size() > 1) {
         queue.removeLast();
         this.activity.webView.loadUrl((String) queue.getLast());
      } else {
         this.activity.finish();
      }
   }
}
