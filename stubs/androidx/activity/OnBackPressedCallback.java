/*
 * Callbacks here have no enabled flag, unlike AndroidX, whose disabled callbacks are skipped.
 */
package androidx.activity;

/**
 * Stand-in for AndroidX Activity's back-press callback, which can't be had here.
 */
public abstract class OnBackPressedCallback {
   public abstract void handleOnBackPressed();
}
