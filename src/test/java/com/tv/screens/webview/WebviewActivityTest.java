/*
 * Sets up WebviewActivity under Robolectric and calls its WebViewClient directly, the way the
 * WebView would on page events. It then checks the activity's views, its loadedUrls history and
 * the WebView it holds. start() builds a fresh activity for each test and caches the client and
 * the player URL string. A test that makes the activity replace its WebView has to read
 * activity.webView again rather than keep a local copy.
 */
package com.tv.screens.webview;

import static com.tv.screens.webview.Requests.error;
import static com.tv.screens.webview.Requests.request;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;
import android.view.View;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.webview.WebChromeClientImpl;
import app.webview.WebViewClientImpl;

import com.lanvaza.player.R;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebviewActivityTest {
    private WebviewActivity activity;
    private WebViewClient client;
    private String playerUrl;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(WebviewActivity.class).setup().get();
        // The client comes from the first WebView's shadow, so later calls still go to that client
        // even after the renderer test swaps the view.
        client = shadowOf(activity.webView).getWebViewClient();
        playerUrl = activity.getString(R.string.player_url);
    }

    /**
     * Reads whether the no-internet view is showing and then hides it. Each assertion therefore
     * sees only the effect of the callback just before it.
     */
    private boolean offline() {
        boolean shown = activity.getBinding().noInternetView.getVisibility() == View.VISIBLE;
        activity.getBinding().noInternetView.setVisibility(View.GONE);
        return shown;
    }

    @Test
    public void startLoadsPlayerUrlFullScreenWithPlayerSettings() {
        WebView webView = activity.webView;
        assertEquals(1, activity.getBinding().webContainer.getChildCount());
        assertSame(webView, activity.getBinding().webContainer.getChildAt(0));
        assertTrue(playerUrl.startsWith("http://localhost"));
        assertEquals(playerUrl, shadowOf(webView).getLastLoadedUrl());
        assertTrue(client instanceof WebViewClientImpl);
        assertTrue(shadowOf(webView).getWebChromeClient() instanceof WebChromeClientImpl);
        WebSettings settings = webView.getSettings();
        assertTrue(settings.getJavaScriptEnabled() && settings.getDomStorageEnabled() && settings.getAllowFileAccess());
        assertTrue(settings.getLoadWithOverviewMode());
        assertFalse(settings.getUseWideViewPort() || settings.getMediaPlaybackRequiresUserGesture());

        // Copies the current configuration so only the font scale changes. A font scale of 1.5 is
        // expected to give a text zoom of 1.5 × 100 = 150.
        Configuration config = new Configuration(activity.getResources().getConfiguration());
        config.fontScale = 1.5f;
        activity.onConfigurationChanged(config);
        assertEquals(150, settings.getTextZoom());
    }

    @Test
    public void finishedPagesAreRecordedOnceAndRevealContent() {
        // Puts the counter away from 5 so the test can see a finished page bring it back to 5.
        activity.currentFibonacci = 21;
        activity.getBinding().webContainer.setVisibility(View.GONE);
        activity.getBinding().noInternetView.setVisibility(View.VISIBLE);
        // Six calls give three entries. The blank page and the lone space are expected to be
        // skipped. The second of two back-to-back player URLs is dropped as a repeat. The player
        // URL after /next counts again because it is no longer the last entry.
        for (String url : new String[] {"about:blank", " ", playerUrl, playerUrl, "http://localhost:8080/next", playerUrl}) {
            client.onPageFinished(activity.webView, url);
        }
        assertEquals(Arrays.asList(playerUrl, "http://localhost:8080/next", playerUrl), activity.loadedUrls);
        assertEquals(View.GONE, activity.getBinding().loadingIndicator.getVisibility());
        assertEquals(View.VISIBLE, activity.getBinding().webContainer.getVisibility());
        assertEquals(View.GONE, activity.getBinding().noInternetView.getVisibility());
        assertEquals(5, activity.currentFibonacci);
    }

    @Test
    public void offlineViewShowsOnlyForFailuresOfThePlayerPage() {
        WebView webView = activity.webView;
        // Cuts off the query, so playerBase + "?retry=1" is the player page with another query. A
        // main-frame failure there is still expected to show the offline view.
        String playerBase = playerUrl.split("\\?")[0];
        client.onReceivedError(webView, request("http://example.com/player", true), error());
        assertFalse(offline());
        client.onReceivedError(webView, request(playerUrl, false), error());
        assertFalse(offline());
        client.onReceivedError(webView, request(playerBase + "?retry=1", true), error());
        assertTrue(offline());

        // Only a main-frame 500 should show the offline view. A 404 on the main frame and a 500 on
        // a sub-resource should not.
        client.onReceivedHttpError(webView, request(playerUrl, true), response(404));
        assertFalse(offline());
        client.onReceivedHttpError(webView, request(playerUrl, false), response(500));
        assertFalse(offline());
        client.onReceivedHttpError(webView, request(playerUrl, true), response(500));
        assertTrue(offline());

        // A one-element array lets the anonymous handler record the cancel. The SslError passed is
        // null, so the client's handling must not read it.
        boolean[] cancelled = {false};
        client.onReceivedSslError(webView, new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        }, null);
        assertTrue(offline());
        assertTrue(cancelled[0]);
    }

    private static WebResourceResponse response(int status) {
        // Gives a response with reason text "status", no headers and no body. Only the status code
        // differs between calls.
        return new WebResourceResponse("text/html", "utf-8", status, "status", Collections.emptyMap(), null);
    }

    @Test
    public void lostRendererGetsANewWebView() {
        WebView old = activity.webView;
        // Returning true tells the WebView that the app dealt with the lost renderer. The old view
        // must be destroyed, and a new one must be the container's only child, loaded with the
        // player URL.
        boolean handled = client.onRenderProcessGone(old, new RenderProcessGoneDetail() {
            @Override public boolean didCrash() { return true; }
            @Override public int rendererPriorityAtExit() { return 0; }
        });
        assertTrue(handled);
        assertTrue(shadowOf(old).wasDestroyCalled());
        assertNotSame(old, activity.webView);
        assertEquals(1, activity.getBinding().webContainer.getChildCount());
        assertSame(activity.webView, activity.getBinding().webContainer.getChildAt(0));
        assertEquals(playerUrl, shadowOf(activity.webView).getLastLoadedUrl());
    }

    @Test
    public void backGoesToThePreviousPageThenLeaves() {
        // Two finished pages make a history of two. The first back should reload the player URL
        // and pop /next. The second back, with one entry left, finishes the activity.
        client.onPageFinished(activity.webView, playerUrl);
        client.onPageFinished(activity.webView, "http://localhost:8080/next");
        activity.onBackPressed();
        assertEquals(playerUrl, shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals(Collections.singletonList(playerUrl), activity.loadedUrls);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
