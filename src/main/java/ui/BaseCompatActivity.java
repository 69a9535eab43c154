/*
 * Base of both screens. The layout id given to the constructor is set as content in onCreate, and
 * every back press goes through one OnBackPressedDispatcher that subclasses add callbacks to.
 */
package ui;

import android.app.Activity;
import android.os.Bundle;

import androidx.activity.OnBackPressedDispatcher;

/**
 * The base of both screens: shows the given layout and hands back presses to its dispatcher.
 */
public abstract class BaseCompatActivity extends Activity {
   public final int layoutId;
   /**
    * When no enabled callback handles a press, this fallback runs Activity.onBackPressed, which
    * finishes the screen.
    */
   public final OnBackPressedDispatcher backDispatcher = new OnBackPressedDispatcher(() -> super.onBackPressed());

   public BaseCompatActivity(int layoutId) {
      this.layoutId = layoutId;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Subclasses that look up views must do so after this super call, once the layout is in
      // place.
      this.setContentView(this.layoutId);
   }

   public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
      return this.backDispatcher;
   }

   @Override
   public void onBackPressed() {
      // Routing the press through the dispatcher lets callbacks such as PlayerBackCallback act
      // first; calling super here would skip them.
      this.backDispatcher.onBackPressed();
   }
}
