/*
 * Connectivity callback bound to a WebviewActivity that runs its reactions on the UI thread. When
 * a network becomes available, it posts ReloadWhenNetworkReturns for the activity. When a network
 * is lost, it posts LogNetworkLost. Both handlers reject a null network first.
 */
package app.webview;

import android.net.ConnectivityManager;
import android.net.Network;

import com.tv.screens.webview.WebviewActivity;

import runtime.KotlinRuntime;

public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {

    public static final int DEFAULT_VALUE;

    public final WebviewActivity activity;

    static {
        DEFAULT_VALUE = 0;
    }

    public NetworkChangeCallback(final WebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAvailable(final Network network) {
        KotlinRuntime.requireNonNullParameter(network, "network");
        activity.runOnUiThread(new ReloadWhenNetworkReturns(activity));
    }

    @Override
    public final void onLost(final Network network) {
        KotlinRuntime.requireNonNullParameter(network, "network");
        activity.runOnUiThread(new LogNetworkLost());
    }
}
