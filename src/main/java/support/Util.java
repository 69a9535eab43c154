/*
 * Static helpers that delegate straight to KotlinRuntime, so they throw the same exceptions with
 * the same messages as calling it directly.
 */
package support;

import android.view.View;

import runtime.KotlinRuntime;

/**
 * The same null checks as KotlinRuntime, and the child lookup of the view bindings.
 */
public final class Util {

    /**
     * There are no instances; only the static helpers are used.
     */
    private Util() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        KotlinRuntime.requireNonNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        KotlinRuntime.requireNonNullValue(value, expression);
    }

    /**
     * Finds the view with the given id in the tree under root, or null when there is none.
     */
    public static View findChildViewById(View root, int id) {
        // Searches root itself and all of its descendants, and returns the first match in that
        // order.
        return root.findViewById(id);
    }
}
