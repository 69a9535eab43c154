/*
 * Web view client that reports page progress and failures to its WebviewActivity. A finished load
 * is added to the activity's loadedUrls and hides the loading indicator; while firstLoad is set,
 * it also shows the web container and hides the no-internet view. A main-frame network error on
 * the player page, a main-frame HTTP 500 and any SSL error each call showNoInternet. A crashed
 * render process leads to a new web view from setupWebView.
 */
package app.webview;

import android.net.http.SslError;
import android.view.View;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.lanvaza.player.R;
import com.tv.screens.webview.WebviewActivity;
import com.lanvaza.tv.views.NoInternetView;

import databinding.ActivityMainBinding;

import java.util.LinkedList;
import java.util.Objects;

import runtime.KotlinRuntime;

public final class WebViewClientImpl extends WebViewClient {
    public final WebviewActivity activity;

    public WebViewClientImpl(final WebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(final WebView webView, final String url) {
        KotlinRuntime.requireNonNullParameter(webView, "webView");
        KotlinRuntime.requireNonNullParameter(url, "url");
        super.onPageFinished(webView, url);
        // Remembers the page unless it repeats the last one recorded
        if (!url.trim().isEmpty() && !Objects.equals(url, "about:blank")) {
            final LinkedList<String> loadedUrls = activity.loadedUrls;
            // Compares only against the last entry. So loading A, A, B records A and B, while A,
            // B, A records all three.
            if (!Objects.equals(loadedUrls.isEmpty() ? null : loadedUrls.get(loadedUrls.size() - 1), url)) {
                loadedUrls.add(url);
            }
        }

        final ActivityMainBinding binding = activity.getBinding();

        final ProgressBar loadingIndicator = binding.loadingIndicator;
        KotlinRuntime.requireNonNullValue(loadingIndicator, "loadingIndicator");
        loadingIndicator.setVisibility(View.GONE);

        // This handler does not clear firstLoad, so the container is shown again on every finish
        // while the flag stays true.
        if (activity.firstLoad) {
            final LinearLayout webViewContainer = binding.webContainer;
            KotlinRuntime.requireNonNullValue(webViewContainer, "webViewContainer");
            webViewContainer.setVisibility(View.VISIBLE);

            final NoInternetView noInternetView = binding.noInternetView;
            KotlinRuntime.requireNonNullValue(noInternetView, "noInternetView");
            noInternetView.setVisibility(View.GONE);

            // This throws if fibonacciValues is empty while content is ready.
            activity.currentFibonacci = activity.fibonacciValues.get(0);
        }
    }

    @Override
    public final void onReceivedError(final WebView view, final WebResourceRequest request,
                                      final WebResourceError error) {
        KotlinRuntime.requireNonNullParameter(view, "view");
        KotlinRuntime.requireNonNullParameter(request, "request");
        KotlinRuntime.requireNonNullParameter(error, "error");
        super.onReceivedError(view, request, error);
        // Only main-frame failures can switch views; errors on subresources such as images are
        // ignored.
        if (request.isForMainFrame()) {
            final String url = request.getUrl().toString();
            KotlinRuntime.requireNonNullValue(url, "toString(...)");
            final String playerUrl = activity.getString(R.string.player_url);
            KotlinRuntime.requireNonNullValue(playerUrl, "getString(...)");
            // Query strings are cut off both URLs before the prefix test. For example, a failed
            // "/play/x?id=7" matches a player URL "/play?v=2" through its "/play" part. A URL
            // without "?" is kept whole.
            final String playerUrlPath = playerUrl.split("\\?", -1)[0];
            final String failedUrlPath = url.split("\\?", -1)[0];

            if (failedUrlPath.startsWith(playerUrlPath)) {
                activity.showNoInternet();
            }
        }
    }

    @Override
    public final void onReceivedHttpError(final WebView view,
                                          final WebResourceRequest request,
                                          final WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        if (request != null && request.isForMainFrame()) {
            // Only status 500 counts; other HTTP errors such as 404 leave the page on screen.
            if (errorResponse != null && errorResponse.getStatusCode() == 500) {
                activity.showNoInternet();
            }
        }
    }

    /**
     * Every SSL error cancels the load instead of proceeding, after switching to the no-internet
     * view.
     */
    @Override
    public final void onReceivedSslError(final WebView webView,
                                         final SslErrorHandler handler,
                                         final SslError error) {
        activity.showNoInternet();
        if (handler != null) {
            handler.cancel();
        }
    }

    /**
     * Returning true marks the crash as handled, so the app process keeps running. The dead view
     * is detached from webContainer and destroyed before setupWebView creates a replacement.
     */
    @Override
    public final boolean onRenderProcessGone(final WebView view, final RenderProcessGoneDetail detail) {
        KotlinRuntime.requireNonNullParameter(view, "view");
        KotlinRuntime.requireNonNullParameter(detail, "detail");
        final ActivityMainBinding binding = activity.getBinding();

        final LinearLayout webViewContainer = binding.webContainer;
        webViewContainer.removeView(view);
        view.destroy();
        activity.setupWebView();
        return true;
    }

    /**
     * Returning false lets the WebView load every URL itself, redirects included.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(
            final WebView webView,
            final WebResourceRequest request) {
        return false;
    }
}
