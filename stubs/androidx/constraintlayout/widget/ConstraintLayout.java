package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for AndroidX ConstraintLayout, which can't be had here: a plain frame that places its
 * children by their layout gravity.
 */
public class ConstraintLayout extends FrameLayout {
   /**
    * Only this inflation constructor exists here. AndroidX also offers one that takes just a
    * Context.
    */
   public ConstraintLayout(Context context, AttributeSet attrs) {
      super(context, attrs);
   }
}
