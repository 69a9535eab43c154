/*
 * Chrome client that leaves console messages to the default handling. It supplies a 1×1 ARGB
 * bitmap, whose pixels start transparent, as the default video poster in place of the WebView's
 * own.
 */
package app.webview;

import android.graphics.Bitmap;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

public final class WebChromeClientImpl extends WebChromeClient {

    @Override
    public final boolean onConsoleMessage(final ConsoleMessage consoleMessage) {
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public final Bitmap getDefaultVideoPoster() {
        return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    }
}
