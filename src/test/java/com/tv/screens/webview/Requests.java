/*
 * Builds fake WebView request and error objects that the tests hand straight to a WebViewClient's
 * callbacks, so the client runs without real page loads. Every request is a GET with no headers,
 * no redirect and no gesture. The error always reports a failed host lookup.
 */
package com.tv.screens.webview;

import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;

import java.util.Collections;
import java.util.Map;

/** Page events as the WebView hands them to its client. */
final class Requests {
    private Requests() {
    }

    /**
     * Only url and mainFrame vary. The tests flip mainFrame to check that sub-resource failures of
     * the player URL leave the offline view hidden.
     */
    static WebResourceRequest request(String url, boolean mainFrame) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return mainFrame; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    static WebResourceError error() {
        return new WebResourceError() {
            @Override public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
            @Override public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        };
    }
}
