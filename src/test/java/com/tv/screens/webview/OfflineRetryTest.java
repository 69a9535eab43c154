/*
 * Exercises the player screen's offline handling against a shadow WebView. A failed player page
 * shows the offline view with a countdown. The page loads again through the reload button, when
 * the countdown runs out, or when the network returns while offline. Retry delays grow 5, 8, 13,
 * 21 and 34 seconds and then stay at 34, and a successful load hides the offline view again. Each
 * test starts from a freshly set-up activity whose WebViewClient is taken from the shadow.
 */
package com.tv.screens.webview;

import static com.tv.screens.webview.Requests.error;
import static com.tv.screens.webview.Requests.request;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Looper;
import android.view.View;
import android.webkit.WebViewClient;

import app.webview.NetworkChangeCallback;

import com.lanvaza.player.R;
import com.lanvaza.tv.views.NoInternetView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetwork;

@RunWith(RobolectricTestRunner.class)
public class OfflineRetryTest {
    private ActivityController<WebviewActivity> controller;
    private WebviewActivity activity;
    private NoInternetView offlineView;
    private WebViewClient client;
    private String playerUrl;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(WebviewActivity.class).setup();
        activity = controller.get();
        offlineView = activity.getBinding().noInternetView;
        client = shadowOf(activity.webView).getWebViewClient();
        playerUrl = activity.getString(R.string.player_url);
    }

    /** The player page fails to load: its error comes first, then the error page finishes. */
    private void playerPageFails() {
        // The error is reported before the page finishes, in the order a WebView reports a failed
        // load.
        client.onReceivedError(activity.webView, request(playerUrl, true), error());
        client.onPageFinished(activity.webView, playerUrl);
        // Loading about:blank afterwards moves the last loaded URL away from the player, so
        // reloaded() only passes after a new player load.
        activity.webView.loadUrl("about:blank");
    }

    /**
     * A reload counts only when the player URL was loaded last and the offline view shows its
     * spinner instead of the reload text.
     */
    private boolean reloaded() {
        return playerUrl.equals(shadowOf(activity.webView).getLastLoadedUrl()) && offlineView.isLoading
                && offlineView.binding.pbLoading.getVisibility() == View.VISIBLE
                && offlineView.binding.tvReload.getVisibility() == View.GONE;
    }

    private String timer() {
        return offlineView.binding.tvTimer.getText().toString();
    }

    @Test
    public void reloadButtonBringsThePlayerBack() {
        playerPageFails();
        assertEquals(View.VISIBLE, offlineView.getVisibility());
        assertEquals(View.GONE, activity.getBinding().webContainer.getVisibility());
        assertEquals(View.VISIBLE, offlineView.binding.tvReload.getVisibility());
        assertEquals(View.GONE, offlineView.binding.pbLoading.getVisibility());
        // The first failure starts the countdown at 5 seconds.
        assertEquals("Retrying in 5 s", timer());

        View reload = offlineView.findViewById(R.id.tv_reload);
        // The reload text must be focusable so it can be reached by key navigation.
        assertTrue(reload.isFocusable());
        reload.performClick();
        assertTrue(reloaded());

        // A finished player load after the reload hides the offline view and shows the web
        // container.
        client.onPageFinished(activity.webView, playerUrl);
        assertEquals(View.GONE, offlineView.getVisibility());
        assertEquals(View.VISIBLE, activity.getBinding().webContainer.getVisibility());
        // Ten idle seconds after success must trigger no retry: about:blank stays the last URL,
        // which shows that the pending countdown was cleared.
        activity.webView.loadUrl("about:blank");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("about:blank", shadowOf(activity.webView).getLastLoadedUrl());
    }

    @Test
    public void countdownReloadsAfter5_8_13_21_34_34Seconds() {
        // Each pass fails the page again. The delays follow the Fibonacci sequence from 5 and stop
        // growing at 34.
        for (int delay : new int[] {5, 8, 13, 21, 34, 34}) {
            playerPageFails();
            assertEquals("Retrying in " + delay + " s", timer());
            // One second short of the delay, the timer reads 1 s and no reload has happened yet.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(delay - 1));
            assertEquals("Retrying in 1 s", timer());
            assertFalse(reloaded());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue(reloaded());
        }
        client.onPageFinished(activity.webView, playerUrl);
        assertEquals(View.GONE, offlineView.getVisibility());
        // A success resets currentFibonacci to 5, the first delay.
        assertEquals(5, activity.currentFibonacci);
    }

    @Test
    public void networkReturnReloadsOnlyWhileOffline() {
        Set<ConnectivityManager.NetworkCallback> callbacks =
                shadowOf(activity.getSystemService(ConnectivityManager.class)).getNetworkCallbacks();
        List<ConnectivityManager.NetworkCallback> registered = new ArrayList<>(callbacks);
        // The screen registers exactly one network callback.
        assertEquals(1, registered.size());
        NetworkChangeCallback callback = (NetworkChangeCallback) registered.get(0);
        Network network = ShadowNetwork.newInstance(1);

        // While the page is not offline, onAvailable must not reload, and onLost only writes a log
        // line.
        activity.webView.loadUrl("about:blank");
        callback.onAvailable(network);
        callback.onLost(network);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("about:blank", shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals(View.GONE, offlineView.getVisibility());
        assertFalse(ShadowLog.getLogsForTag("NetworkChangeCallback").isEmpty());

        // Once the page has failed, a returning network reloads the player as soon as the looper
        // runs.
        playerPageFails();
        callback.onAvailable(network);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(reloaded());

        // Destroying the activity must unregister the callback, and the shadow's set held above
        // then becomes empty.
        controller.destroy();
        assertTrue(callbacks.isEmpty());
    }
}
