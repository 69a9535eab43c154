package b;

import android.app.Activity;
import android.view.View;

import com.tv.screens.webview.WebviewActivity;

/**
 * Runnable number 15 of the compiled lambdas: the network is back, so the player reloads when it
 * shows the offline view; shown content is left alone.
 */
public final class l_2 implements Runnable {
   public final int index;
   public final Activity activity;

   public l_2(int index, Activity activity) {
      this.index = index;
      this.activity = activity;
   }

   @Override
   public void run() {
      WebviewActivity activity = (WebviewActivity) this.activity;
      if (activity.getBinding().noInternetView.getVisibility() == View.VISIBLE) {
         activity.getBinding().noInternetView.listener.onReload();
      }
   }
}
