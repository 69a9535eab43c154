package com.lanvaza.tv.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import callbacks.NoInternetCallback;
import callbacks.ReloadClickListener;
import callbacks.ReloadListener;

import com.lanvaza.player.R;

import databinding.ViewNoInternetBinding;

import support.Util;

/**
 * Custom view displayed when the device has no internet connectivity
 * Shows a logo, loading state, timer and reload button
 */
public final class NoInternetView extends LinearLayout {

    /**
     * View binding instance for accessing UI elements defined in view_no_internet.xml
     * Handles the elements like the reload button and loading indicator
     */
    public final ViewNoInternetBinding binding;

    /**
     * Listener set by the hosting screen
     */
    public ReloadListener listener;

    public NoInternetCallback callback;

    /**
     * Flag to track if this view is currently in loading state
     * Controls visibility of the reload button and progress indicator
     */
    public boolean isLoading;

    public static final int ZERO = 0;

    /**
     * Constructor that inflates the layout and sets up the reload button click handler
     * Checks every required view and fails with a descriptive error message
     *
     * @param context The Context the view is running in
     * @param attrs The attributes of the XML tag that is inflating the view
     */
    public NoInternetView(Context context, AttributeSet attrs) {
        // ZERO is passed as defStyleAttr, so no theme default style is applied and only the XML
        // attrs are used.
        super(context, attrs, ZERO);

        // Inflate the layout and bind the ViewBinding
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated against this view so its layout params resolve, but not attached, because
        // addView on the next line attaches it exactly once.
        View rootView = layoutInflater.inflate(R.layout.view_no_internet, this, false);
        addView(rootView);

        // Get references to all UI elements
        int pbLoading = R.id.pb_loading;
        int tvReload = R.id.tv_reload;
        int llCard = R.id.ll_card;
        int tvTimer = R.id.tv_timer;
        int llReload = R.id.ll_reload;
        int ivLogo = R.id.iv_logo;
        
        // Safely extract views with descriptive error messages
        ImageView ivLogoView = (ImageView) Util.findChildViewById(rootView, ivLogo);
        // The thrown message ends with the full resource name of the missing id, so a broken
        // layout is named in the crash.
        if (ivLogoView == null) {
            String resourceName = rootView.getResources().getResourceName(ivLogo);
            String missingId = "Missing required view with ID: ".concat(resourceName);
            throw new NullPointerException(missingId);
        }

        // ll_card and ll_reload are not kept in the binding, yet the layout must still contain
        // them or construction fails.
        LinearLayout llCardView = (LinearLayout) Util.findChildViewById(rootView, llCard);
        if (llCardView == null) {
            String resourceName = rootView.getResources().getResourceName(llCard);
            String missingId = "Missing required view with ID: ".concat(resourceName);
            throw new NullPointerException(missingId);
        }

        LinearLayout llReloadView = (LinearLayout) Util.findChildViewById(rootView, llReload);
        if (llReloadView == null) {
            String resourceName = rootView.getResources().getResourceName(llReload);
            String missingId = "Missing required view with ID: ".concat(resourceName);
            throw new NullPointerException(missingId);
        }

        ProgressBar pbLoadingView = (ProgressBar) Util.findChildViewById(rootView, pbLoading);
        if (pbLoadingView == null) {
            String resourceName = rootView.getResources().getResourceName(pbLoading);
            String missingId = "Missing required view with ID: ".concat(resourceName);
            throw new NullPointerException(missingId);
        }

        TextView tvReloadView = (TextView) Util.findChildViewById(rootView, tvReload);
        if (tvReloadView == null) {
            String resourceName = rootView.getResources().getResourceName(tvReload);
            String missingId = "Missing required view with ID: ".concat(resourceName);
            throw new NullPointerException(missingId);
        }

        TextView tvTimerView = (TextView) Util.findChildViewById(rootView, tvTimer);
        if (tvTimerView == null) {
            String resourceName = rootView.getResources().getResourceName(tvTimer);
            String missingId = "Missing required view with ID: ".concat(resourceName);
            throw new NullPointerException(missingId);
        }

        // The root of view_no_internet must be a ConstraintLayout; any other root type throws
        // ClassCastException here.
        ConstraintLayout root = (ConstraintLayout) rootView;

        // Create the binding for easier access
        this.binding = new ViewNoInternetBinding(pbLoadingView, tvReloadView, tvTimerView);

        // Click handler for the reload button
        tvReloadView.setOnClickListener(new ReloadClickListener(this));
    }

    /**
     * Sets the listener of this view
     *
     * @param listener The listener to be set
     */
    public final void setListener(ReloadListener listener) {
        // A null listener is rejected at once instead of being stored.
        Util.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    /**
     * Controls the loading state of the view
     * When loading is true, shows the progress indicator and hides the reload button
     * When loading is false, shows the reload button and hides the progress indicator
     *
     * @param isLoading Boolean indicating whether the view is in a loading state
     */
    public final void setIsLoading(boolean isLoading) {
        // The flag is updated before the views, so a read of isLoading always matches what is
        // about to be shown.
        this.isLoading = isLoading;

        // Show reload button only when not loading
        TextView tvReload = binding.tvReload;
        Util.checkNotNullExpressionValue(tvReload, "tvReload");
        // A GONE reload button also gives up its space in the layout.
        tvReload.setVisibility(!isLoading ? View.VISIBLE : View.GONE);

        // Show progress indicator only when loading
        ProgressBar pbLoading = binding.pbLoading;
        Util.checkNotNullExpressionValue(pbLoading, "pbLoading");
        // After each call exactly one of the progress bar and the reload button is visible.
        pbLoading.setVisibility(!isLoading ? View.GONE : View.VISIBLE);
    }
}
