/*
 * A static helper for a WebView. The second argument, false, means the priority is kept even when
 * the view is not visible.
 */
package compat;

import android.webkit.WebView;

/**
 * The WebView set-up that needs API 26: the renderer keeps its important priority, also while the
 * app is in the background.
 */
public final class WebViewApi26 {

    private WebViewApi26() {
    }

    /**
     * Callers must only call this on API 26 or later, where the method exists.
     */
    public static void apply(WebView webView) {
        webView.setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_IMPORTANT, false);
    }
}
