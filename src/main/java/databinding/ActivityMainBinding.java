/*
 * A plain holder of the player screen's three views, filled once by ActivityMainBinder and read
 * wherever the screen changes them.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.lanvaza.tv.views.NoInternetView;

/**
 * The views of activity_main.
 */
public final class ActivityMainBinding {
    /**
     * Hidden while the offline view shows, and visible again once the player page finishes
     * loading.
     */
    public final LinearLayout webContainer;
    /**
     * Shown when the player page fails. Its listener field is the entry point for every reload.
     */
    public final NoInternetView noInternetView;
    public final ProgressBar loadingIndicator;

    public ActivityMainBinding(LinearLayout webContainer, NoInternetView noInternetView, ProgressBar loadingIndicator) {
        this.webContainer = webContainer;
        this.noInternetView = noInternetView;
        this.loadingIndicator = loadingIndicator;
    }
}
