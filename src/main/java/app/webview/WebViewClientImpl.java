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
import com.tv.views.NoInternetView;

import java.util.LinkedList;

public final class WebViewClientImpl extends WebViewClient {
    public final WebviewActivity activity;

    public WebViewClientImpl(final WebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(final WebView webView, final String url) {
        l5.g_2.o(webView, "webView");
        l5.g_2.o(url, "url");
        // about:blank is never recorded.
        super.onPageFinished(webView, url);
        // Remembers the page unless it repeats the last one recorded
        if (!b6.i_2.X0(url) && !l5.g_2.b(url, "about:blank")) {
            final LinkedList loadedUrls = activity.loadedUrls;
            if (!l5.g_2.b(loadedUrls.isEmpty() ? null : loadedUrls.get(loadedUrls.size() - 1), url)) {
                loadedUrls.add(url);
            }
        }

        final i.g_2 binding = activity.binding;

        final ProgressBar loadingIndicator = (ProgressBar) binding.b;
        l5.g_2.n(loadingIndicator, "loadingIndicator");
        loadingIndicator.setVisibility(View.GONE);

        // The content is only revealed once the activity reports it is ready. Otherwise only the
        // loading indicator is hidden.
        if (activity.contentReady) {
            final LinearLayout webViewContainer = (LinearLayout) binding.d;
            l5.g_2.n(webViewContainer, "webViewContainer");
            webViewContainer.setVisibility(View.VISIBLE);

            final NoInternetView noInternetView = (NoInternetView) binding.c;
            l5.g_2.n(noInternetView, "noInternetView");
            noInternetView.setVisibility(View.GONE);

            // This throws if pageIndexes is empty while content is ready.
            activity.currentPage = ((Number) activity.pageIndexes.get(0)).intValue();
        }
    }

    @Override
    public final void onReceivedError(final WebView view, final WebResourceRequest request,
                                      final WebResourceError error) {
        l5.g_2.o(view, "view");
        l5.g_2.o(request, "request");
        l5.g_2.o(error, "error");
        super.onReceivedError(view, request, error);
        // Failures of subresources are ignored. Only main-frame errors can bring up the offline
        // view.
        if (request.isForMainFrame()) {
            final String url = request.getUrl().toString();
            l5.g_2.n(url, "toString(...)");
            final WebviewActivity mainActivity = this.activity;
            mainActivity.getClass();

            final String string2 = mainActivity.getString(R.string.player_url);
            l5.g_2.n(string2, "getString(...)");
            final String j12 = b6.i_2.j1(string2, "?");
            final String j13 = b6.i_2.j1(url, "?");

            if (b6.i_2.g1(j13, j12, false)) {
                mainActivity.showNoInternet();
            }
        }
    }

    @Override
    public final void onReceivedHttpError(final WebView view,
                                          final WebResourceRequest request,
                                          final WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        if (request != null && request.isForMainFrame()) {
            // Only status 500 on the main frame shows the offline view. Other statuses such as 404
            // leave the page displayed.
            if (errorResponse != null && errorResponse.getStatusCode() == 500) {
                final WebviewActivity mainActivity = activity;
                mainActivity.showNoInternet();
            }
        }
    }

    @Override
    public final void onReceivedSslError(final WebView webView,
                                         final SslErrorHandler handler,
                                         final SslError error) {
        final WebviewActivity mainActivity = activity;
        mainActivity.showNoInternet();
        // Every SSL error cancels the load, so pages with certificate problems are never shown.
        if (handler != null) {
            handler.cancel();
        }
    }

    @Override
    public final boolean onRenderProcessGone(final WebView view, final RenderProcessGoneDetail detail) {
        l5.g_2.o(view, "view");
        l5.g_2.o(detail, "detail");
        final WebviewActivity mainActivity = activity;
        final i.g_2 binding = mainActivity.binding;

        final LinearLayout webViewContainer = (LinearLayout) binding.d;
        // A WebView whose renderer died cannot be reused. It must be removed, destroyed and
        // replaced.
        webViewContainer.removeView(view);
        view.destroy();
        mainActivity.setupWebView();
        // Returning true tells WebView the crash was handled. Returning false would let the system
        // kill the app process.
        return true;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(
            final WebView webView,
            final WebResourceRequest request) {
        // Every navigation stays inside this WebView.
        return false;
    }
}
