/*
 * Reads the theme's elevation-overlay settings and the display density from a Context once, in the
 * constructor, into final fields. Missing attributes fall back to false for the enabled flag and
 * to 0 for each color.
 */
package app.theme;

import android.content.Context;

import attrs.AttrUtils;

import com.lanvaza.player.R;

import common.CommonUtils;

public final class ElevationOverlayParams {
    public final boolean enabled;
    public final int overlayColor;
    public final int accentColor;
    public final int surfaceColor;
    public final float density;

    /**
     * Math.round(5.1) returns the long 5, which the cast turns into the int 5.
     */
    public static final int ELEVATION_STEP = (int) Math.round(5.1);

    public ElevationOverlayParams(Context context) {
        boolean enabled = AttrUtils.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        int overlayColor = CommonUtils.resolveColor(context, R.attr.elevationOverlayColor, 0);
        int accentColor = CommonUtils.resolveColor(context, R.attr.elevationOverlayAccentColor, 0);
        int surfaceColor = CommonUtils.resolveColor(context, R.attr.colorSurface, 0);
        // Density is the display's scale from dp to pixels, so it must come from the same Context
        // whose theme supplied the colors.
        float density = context.getResources().getDisplayMetrics().density;

        this.enabled = enabled;
        this.overlayColor = overlayColor;
        this.accentColor = accentColor;
        this.surfaceColor = surfaceColor;
        this.density = density;
    }
}
