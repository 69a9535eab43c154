/*
 * Holds a WebviewActivity so it can be passed wherever the implemented interface is expected.
 */
package app.webview;

import com.tv.screens.webview.WebviewActivity;

public final class ActivityReference implements a5.a_2 {
    public final WebviewActivity activity;

    public ActivityReference(final WebviewActivity activity) {
        this.activity = activity;
    }
}
