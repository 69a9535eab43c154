package by.kirich1409.viewbindingdelegate;

import android.app.Activity;

import java.util.function.Function;

/**
 * Stand-in for the view-binding delegate library, which can't be had here: binds the activity's
 * views on the first read and hands the same binding back after that.
 */
public final class ViewBindingProperty {
   private final Function<Activity, ?> viewBinder;
   private Object binding;

   public ViewBindingProperty(Function<Activity, ?> viewBinder) {
      this.viewBinder = viewBinder;
   }

   /** The binding of thisRef, for the delegated property. */
   public Object getValue(Activity thisRef, Object property) {
      // The binding is never cleared here, unlike the library, which drops it once the owner's
      // lifecycle is destroyed.
      if (this.binding == null) {
         this.binding = this.viewBinder.apply(thisRef);
      }
      return this.binding;
   }
}
