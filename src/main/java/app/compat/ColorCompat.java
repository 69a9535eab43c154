/*
 * A static wrapper that resolves a colour resource through the given context.
 */
package app.compat;

import android.content.Context;

public final class ColorCompat {

    /**
     * There are no instances; only the static helper is used.
     */
    private ColorCompat() {
    }

    /** The colour resource as an ARGB value, for the context's theme. */
    public static int getColor(Context context, int colorId) {
        return context.getColor(colorId);
    }
}
