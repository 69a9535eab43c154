/*
 * Static helpers that let a WebviewActivity show above the lock screen and turn the screen on when
 * it appears.
 */
package app.webview;

import com.tv.screens.webview.WebviewActivity;

public abstract class WindowFlags {

    public static void enableShowWhenLocked(final WebviewActivity activity) {
        activity.setShowWhenLocked(true);
    }

    public static void enableTurnScreenOn(final WebviewActivity activity) {
        activity.setTurnScreenOn(true);
    }
}
