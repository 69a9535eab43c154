/*
 * Handles clicks on the offline view's reload button by forwarding each click to whatever
 * ReloadListener the view holds in its listener field.
 */
package callbacks;

import android.view.View;

import com.lanvaza.tv.views.NoInternetView;

/**
 * The offline view's reload button asks the view's listener to reload.
 */
public final class ReloadClickListener implements View.OnClickListener {
    public final NoInternetView view;

    public ReloadClickListener(NoInternetView view) {
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        // The listener is read at click time, so it must be set before the button is pressed.
        this.view.listener.onReload();
    }
}
