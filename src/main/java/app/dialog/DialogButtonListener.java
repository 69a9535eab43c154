/*
 * Closes the dialog on a button click and then tells an optional callback that the dialog was
 * dismissed.
 */
package app.dialog;

import android.content.DialogInterface;

import app.callback.DialogCallback;

public final class DialogButtonListener implements DialogInterface.OnClickListener {

    public final int buttonType;
    public final DialogCallback callback;

    public DialogButtonListener(int buttonType, DialogCallback callback) {
        this.buttonType = buttonType;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Both branches dismiss before calling onDismissed, so the callback runs after the dialog
        // is already closing whatever buttonType holds; a null callback only skips the notice.
        switch (this.buttonType) {
            case 0:
                dialogInterface.dismiss();
                
                if (this.callback != null) {
                    this.callback.onDismissed();
                }
                break;
                
            default:
                dialogInterface.dismiss();
                
                if (this.callback != null) {
                    this.callback.onDismissed();
                }
                break;
        }
    }

}
