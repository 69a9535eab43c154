package com.tv.screens.webview;

import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import app.webview.NetworkChangeCallback;
import app.webview.WebChromeClientImpl;
import app.webview.WebViewClientImpl;
import app.webview.WindowFlags;

import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import com.lanvaza.player.R;
import com.lanvaza.tv.views.NoInternetView;

import compat.WebViewApi26;

import databinding.ActivityMainBinder;
import databinding.ActivityMainBinding;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import player.PlayerBackCallback;
import player.ReconnectListener;

import reflect.Property;

import refs.BindingPropertyRef;

import support.Util;

import ui.BaseCompatActivity;

/**
 * Main WebView activity
 * Displays the web player URL from app resources
 * Hosts a no-internet view with a reload listener
 */
public final class WebviewActivity extends BaseCompatActivity {

    public WebviewActivity() {
        // The layout is inflated by BaseCompatActivity; getBinding reads views from it, so it may be
        // called only after super.onCreate.
        super(R.layout.activity_main);
    }

    /**
     * List of Fibonacci numbers
     */
    public final List<Integer> fibonacciValues = Arrays.asList(5, 8, 13, 21, 34);

    /**
     * Current value from the Fibonacci list
     * Starts at the first value (5)
     */
    public int currentFibonacci = fibonacciValues.get(0);

    /**
     * First-load flag, initially set
     */
    public boolean firstLoad = true;

    /**
     * Index 0 is the only entry and is the reference that getBinding passes to the binding
     * delegate.
     */
    public static final Property[] properties;

    public final ViewBindingProperty binding = new ViewBindingProperty(new ActivityMainBinder());

    /**
     * Static initialization block that defines properties array
     * It holds the property reference of the view binding
     */
    static {
        properties = new Property[] {
                new BindingPropertyRef()
        };
    }

    /**
     * Gets the ViewBinding object for this activity
     * Uses property delegation from ViewBindingDelegate library
     *
     * @return The ViewBinding for the activity_main layout
     */
    public final ActivityMainBinding getBinding() {
        Property property = properties[0];
        // The result is cast to ActivityMainBinding, so the delegate must be built for the
        // activity_main layout.
        return (ActivityMainBinding) this.binding.getValue(this, property);
    }

    /**
     * WebView instance used to display the player URL
     */
    public WebView webView;

    public final LinkedList<String> loadedUrls = new LinkedList<>();

    /**
     * Runs the countdown to the next automatic reload while the offline view shows
     */
    public final Handler retryHandler = new Handler(Looper.getMainLooper());

    public NetworkChangeCallback networkCallback;

    /**
     * Sets up and configures the WebView with all necessary settings for playback
     * Creates a new WebView programmatically and adds it to the container layout
     */
    public final void setupWebView() {

        // Create and configure a new WebView programmatically
        WebView webView = new WebView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                /* width */ ViewGroup.LayoutParams.MATCH_PARENT, /* height */ViewGroup.LayoutParams.MATCH_PARENT
        );
        webView.setLayoutParams(layoutParams);
        // The field is set before the view is attached, so code reached from the container or the
        // client sees the new WebView.
        this.webView = webView;

        // Replace existing views with the new WebView
        ViewGroup container = getBinding().webContainer;
        // Existing children are cleared so that calling setup again replaces the WebView instead
        // of stacking a second one.
        container.removeAllViews();
        container.addView(webView);

        // Always non-null here because the WebView was created above.
        if (webView != null) {
            // Enable hardware acceleration for better performance
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

            // Additional setup for Android O (API 26) and above
            if (Build.VERSION.SDK_INT >= 26) {
                // The helper is called only on API 26 and higher, so older devices never reach API
                // 26 calls.
                WebViewApi26.apply(webView);
            }

            // Set custom web view client
            webView.setWebViewClient(new WebViewClientImpl(this));
            webView.setWebChromeClient(new WebChromeClientImpl());

            // Remove any default padding
            webView.setPadding(0, 0, 0, 0);

            // Configure WebView settings
            webView.getSettings().setAllowFileAccess(true);        // Allow file access
            webView.getSettings().setJavaScriptEnabled(true);      // Enable JavaScript for player
            webView.getSettings().setDomStorageEnabled(true);      // Enable DOM storage for player state
            webView.getSettings().setLoadWithOverviewMode(true);   // Scale content to fit screen
            // With wide viewport off, the page lays out at the WebView's own width and ignores any
            // viewport meta tag.
            webView.getSettings().setUseWideViewPort(false);       // Disable wide viewport
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false); // Allow autoplay
            webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH); // High render priority

            // Load the URL from resources
            String playerUrl = getString(R.string.player_url);
            // The player address comes from a string resource, so changing it needs no code
            // change.
            webView.loadUrl(playerUrl);
        }
    }

    /**
     * Handles configuration changes
     * Resets the zoom level to 100% and applies the system font scale to the text zoom
     *
     * @param newConfig The new device configuration
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Util.checkNotNullParameter(newConfig, "newConfig");

        // Call superclass implementation
        super.onConfigurationChanged(newConfig);

        // Reset initial scale to 100% (full size)
        if (this.webView != null) {
            // A value of 100 means 100% scale; 0 would fall back to the WebView default.
            this.webView.setInitialScale(100);
        }

        // Set text scaling based on system font size
        // webView is null until setupWebView has run, so both steps are skipped if the
        // configuration changes earlier.
        WebSettings webSettings = this.webView != null ? this.webView.getSettings() : null;
        if (webSettings != null) {
            // Font scale 1.5 gives a text zoom of 150 and 0.85 gives 85; the cast truncates
            // instead of rounding.
            webSettings.setTextZoom((int) (newConfig.fontScale * 100));
        }
    }

    /**
     * Called when the activity is first created
     * Initializes the activity components and WebView
     * Enables WebView debugging in debuggable builds
     *
     * @param savedInstanceState If the activity is being re-initialized after
     *     previously being shut down then this Bundle contains the data it most
     *     recently supplied in {@link #onSaveInstanceState}, otherwise it is null
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Content and binding are ready only after this call, so the WebView setup and listener
        // must come after it.
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= 27) {
            WindowFlags.enableShowWhenLocked(this);
            WindowFlags.enableTurnScreenOn(this);
        }

        // Handle back button presses
        getOnBackPressedDispatcher().addCallback(this, new PlayerBackCallback(this));

        // Enable WebView debugging in debuggable builds only
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        // Initialize the WebView
        setupWebView();

        // Set up the NoInternetView listener
        getBinding().noInternetView.setListener(new ReconnectListener(this));

        // Reload when the network comes back
        networkCallback = new NetworkChangeCallback(this);
        getSystemService(ConnectivityManager.class).registerDefaultNetworkCallback(networkCallback);
    }

    @Override
    protected void onDestroy() {
        getSystemService(ConnectivityManager.class).unregisterNetworkCallback(networkCallback);
        retryHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Shows the offline view in place of the page and counts down currentFibonacci seconds in
     * tv_timer; at zero the delay moves to the next Fibonacci value (staying at the last) and the
     * page reloads. Until a reload, finished pages leave the offline view up.
     */
    public final void showNoInternet() {
        firstLoad = false;
        ActivityMainBinding binding = getBinding();
        binding.webContainer.setVisibility(View.GONE);
        NoInternetView noInternetView = binding.noInternetView;
        noInternetView.setVisibility(View.VISIBLE);
        noInternetView.setIsLoading(false);
        retryHandler.removeCallbacksAndMessages(null);
        countDown(noInternetView, SystemClock.uptimeMillis() + currentFibonacci * 1000L);
    }

    private void countDown(NoInternetView noInternetView, long reloadAt) {
        long secondsLeft = (reloadAt - SystemClock.uptimeMillis() + 999) / 1000;
        if (secondsLeft <= 0) {
            int next = Math.min(fibonacciValues.indexOf(currentFibonacci) + 1, fibonacciValues.size() - 1);
            currentFibonacci = fibonacciValues.get(next);
            noInternetView.listener.onReload();
            return;
        }
        noInternetView.binding.tvTimer.setText(getString(R.string.retry_in, secondsLeft));
        retryHandler.postAtTime(() -> countDown(noInternetView, reloadAt), reloadAt - (secondsLeft - 1) * 1000);
    }
}
