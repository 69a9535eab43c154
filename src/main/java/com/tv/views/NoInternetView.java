/*
 * Builds a no-connection panel by inflating a layout into this LinearLayout and collecting six
 * required child views into a binding object. One LinearLayout from the binding gets focus and a
 * click handler; the reload and state listeners are held in fields for other code to set. If any
 * required child is missing, construction fails with a NullPointerException naming that view's
 * resource.
 */
package com.tv.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.m3_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.datepicker.n_2;
import com.lanvaza.player.R;

import listeners.ReloadListener;
import listeners.StateListener;

import runtime.KotlinRuntime;

import viewlookup.ViewFinder;

public final class NoInternetView extends LinearLayout {
   public StateListener stateListener;
   public ReloadListener listener;
   public final m3_2 binding;
   public static final int $stable;

   public NoInternetView(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      KotlinRuntime.requireNonNullParameter(context, "context");
      // Inflated with attachToRoot false and added explicitly, so the returned view is the layout
      // root itself, which is later cast to ConstraintLayout.
      View view = LayoutInflater.from(context).inflate(R.layout.view_no_internet, this, false);
      this.addView(view);
      // id of the child looked up last, reported when it is missing
      int missingId = R.id.iv_logo;
      ImageView logoView = (ImageView)ViewFinder.findChild(view, R.id.iv_logo);
      if (logoView != null) {
         // missingId is advanced before each lookup, so on failure it names the first view not
         // found; for example, a missing ll_reload leaves it at R.id.ll_reload.
         missingId = R.id.ll_card;
         LinearLayout cardLayout = (LinearLayout)ViewFinder.findChild(view, R.id.ll_card);
         if (cardLayout != null) {
            missingId = R.id.ll_reload;
            LinearLayout reloadLayout = (LinearLayout)ViewFinder.findChild(view, R.id.ll_reload);
            if (reloadLayout != null) {
               missingId = R.id.pb_loading;
               ProgressBar loadingBar = (ProgressBar)ViewFinder.findChild(view, R.id.pb_loading);
               if (loadingBar != null) {
                  missingId = R.id.tv_reload;
                  TextView reloadText = (TextView)ViewFinder.findChild(view, R.id.tv_reload);
                  if (reloadText != null) {
                     missingId = R.id.tv_timer;
                     TextView timerText = (TextView)ViewFinder.findChild(view, R.id.tv_timer);
                     if (timerText != null) {
                        this.binding = new m3_2((ConstraintLayout)view, logoView, cardLayout, reloadLayout, loadingBar, reloadText, timerText);
                        View reloadView = (LinearLayout)this.binding.e;
                        // The view in binding field e gets initial focus and the click handler, so
                        // key input lands on it first.
                        reloadView.requestFocus();
                        reloadView.setOnClickListener(new n_2(4, this));
                        return;
                     }
                  }
               }
            }
         }
      }

      // Only reached when a lookup returned null; getResourceName turns the stored id into its
      // resource name for the message.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public final void setListener(ReloadListener listener) {
      KotlinRuntime.requireNonNullParameter(listener, "listener");
      this.listener = listener;
   }

   static {
      $stable = 0;
   }
}
