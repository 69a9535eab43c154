/*
 * Holds the offline view's spinner, reload text and countdown text, which that view switches
 * between.
 */
package databinding;

import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The views of view_no_internet that the offline view changes.
 */
public final class ViewNoInternetBinding {
    /**
     * Shown while a reload is under way, with tvReload hidden at the same time.
     */
    public final ProgressBar pbLoading;
    public final TextView tvReload;
    /**
     * Shows the countdown text, for example Retrying in 5 s.
     */
    public final TextView tvTimer;

    public ViewNoInternetBinding(ProgressBar pbLoading, TextView tvReload, TextView tvTimer) {
        this.pbLoading = pbLoading;
        this.tvReload = tvReload;
        this.tvTimer = tvTimer;
    }
}
