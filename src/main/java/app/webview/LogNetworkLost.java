/*
 * The network-lost action writes one warning under the NetworkChangeCallback tag and changes no
 * view.
 */
package app.webview;

import android.util.Log;

/**
 * The network was lost. It holds no screen and only logs; a failed page brings up the offline
 * view.
 */
public final class LogNetworkLost implements Runnable {

   @Override
   public void run() {
      Log.w("NetworkChangeCallback", "Network lost");
   }
}
