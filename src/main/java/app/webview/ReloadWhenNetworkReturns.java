/*
 * The network-available action for the player screen reads the offline view through the activity's
 * binding. It triggers that view's reload only while the view is visible.
 */
package app.webview;

import android.view.View;

import com.tv.screens.webview.WebviewActivity;

/**
 * The network is back, so the player reloads when it shows the offline view; shown content is
 * left alone.
 */
public final class ReloadWhenNetworkReturns implements Runnable {
   public final WebviewActivity activity;

   public ReloadWhenNetworkReturns(WebviewActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      // The visibility check stops a returning network from reloading a page that is already
      // playing.
      if (activity.getBinding().noInternetView.getVisibility() == View.VISIBLE) {
         activity.getBinding().noInternetView.listener.onReload();
      }
   }
}
