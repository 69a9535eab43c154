package androidx.activity;

import android.app.Activity;

import java.util.ArrayDeque;

/**
 * Stand-in for AndroidX Activity's back-press dispatcher, which can't be had here. The newest
 * callback takes a back press; with none, the fallback (the activity's own back) runs.
 */
public final class OnBackPressedDispatcher {
   private final Runnable fallback;
   private final ArrayDeque<OnBackPressedCallback> callbacks = new ArrayDeque<>();

   public OnBackPressedDispatcher(Runnable fallback) {
      this.fallback = fallback;
   }

   /** Adds a callback; it lives as long as its owner, the activity that owns this dispatcher. */
   public void addCallback(Activity owner, OnBackPressedCallback callback) {
      // The owner is ignored, so callbacks are never removed, unlike AndroidX, which drops them
      // when the owner is destroyed.
      this.callbacks.push(callback);
   }

   /** Hands a back press on. */
   public void onBackPressed() {
      OnBackPressedCallback callback = this.callbacks.peek();
      if (callback != null) {
         callback.handleOnBackPressed();
      } else {
         this.fallback.run();
      }
   }
}
