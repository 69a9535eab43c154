/*
 * A single-method callback that a dialog button listener runs after the dialog closes.
 */
package app.callback;

/**
 * Told when a dialog has been dismissed by one of its buttons.
 */
public interface DialogCallback {
    void onDismissed();
}
