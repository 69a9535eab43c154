/*
 * A Function that builds an ActivityMainBinding by looking up three views by id in the activity's
 * content. It must run after setContentView, or each lookup returns null.
 */
package databinding;

import android.app.Activity;

import com.lanvaza.player.R;

import java.util.function.Function;

/**
 * Binds the views of the activity's content view, activity_main.
 */
public final class ActivityMainBinder implements Function<Activity, ActivityMainBinding> {

   @Override
   public ActivityMainBinding apply(Activity activity) {
      // The argument order must match the binding constructor: container, offline view, then
      // progress bar.
      return new ActivityMainBinding(
            activity.findViewById(R.id.web_container),
            activity.findViewById(R.id.no_internet_view),
            activity.findViewById(R.id.pb_page_loading));
   }
}
