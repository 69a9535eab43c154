/*
 * The player screen's ReloadListener: it is the action behind the offline view's reload button and
 * behind the network-return check.
 */
package player;

import callbacks.ReloadListener;

import com.lanvaza.player.R;
import com.tv.screens.webview.WebviewActivity;

/**
 * Reloads the player: the offline view shows loading, the pending retry stops, and the player
 * URL loads again as a first load.
 */
public final class ReconnectListener implements ReloadListener {
    public final WebviewActivity activity;

    public ReconnectListener(WebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReload() {
        // Pending countdown retries are cancelled first, so a timer cannot fire a second load
        // after this one.
        activity.retryHandler.removeCallbacksAndMessages(null);
        activity.getBinding().noInternetView.setIsLoading(true);
        // Setting firstLoad to true makes the coming page result count as a first load of the
        // player.
        activity.firstLoad = true;
        activity.webView.loadUrl(activity.getString(R.string.player_url));
    }
}
