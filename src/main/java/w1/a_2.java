package w1;

import android.util.Log;

/**
 * Runnable number 1 of the compiled lambdas: the network was lost. It holds no screen and only
 * logs; a failed page brings up the offline view.
 */
public final class a_2 implements Runnable {
   public final int index;

   public a_2(int index) {
      this.index = index;
   }

   @Override
   public void run() {
      Log.w("NetworkChangeCallback", "Network lost");
   }
}
