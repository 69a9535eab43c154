/*
 * Immutable value that holds a timestamp, an h_2 instance, an overlay spec, horizontal and
 * vertical scale factors and an int gravity. Every field is final and is set once by the
 * constructor.
 */
package app.data;

import androidx.leanback.widget.h_2;

public final class LayoutSpec {
    public final long timestamp;
    public final h_2 presenter;
    public final OverlaySpec overlay;
    public final double scaleX, scaleY;
    public final int gravity;

    public LayoutSpec(long timestamp, h_2 presenter, OverlaySpec overlay, double scaleX, double scaleY, int gravity) {
        this.timestamp = timestamp;
        this.presenter = presenter;
        this.overlay = overlay;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.gravity = gravity;
    }
}
