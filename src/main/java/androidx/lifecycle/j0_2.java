package androidx.lifecycle;

import android.app.Activity;

import com.lanvaza.player.R;

import databinding.ActivityMainBinding;

import java.util.function.Function;

/**
 * Binder number 2 of the compiled lambdas: binds the views of the activity's content view,
 * activity_main.
 */
public final class j0_2 implements Function<Activity, ActivityMainBinding> {
   public final int index;

   public j0_2(int index) {
      this.index = index;
   }

   @Override
   public ActivityMainBinding apply(Activity activity) {
      return new ActivityMainBinding(
            activity.findViewById(R.id.web_container),
            activity.findViewById(R.id.no_internet_view),
            activity.findViewById(R.id.pb_page_loading));
   }
}
