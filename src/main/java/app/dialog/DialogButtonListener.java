package app.dialog;

import android.content.DialogInterface;

import app.callback.DialogCallback;

/**
 * Any button dismisses the dialog and then notifies the callback, if there is one. Both buttonType
 * branches behave the same, and which is not read.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {

    public final int buttonType;
    public final DialogCallback callback;

    public DialogButtonListener(int i, DialogCallback dialogCallback) {
        this.buttonType = i;
        this.callback = dialogCallback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        
        int i2 = this.buttonType;
        
        switch (i2) {
            case 0:
                DialogInterface dialogInterface2 = dialogInterface;
                DialogCallback dialogCallback = this.callback;
                // Dismissal comes first, so the callback runs after the dialog is dismissed. With
                // a null callback the click only dismisses.
                dialogInterface2.dismiss();
                
                if (dialogCallback != null) {
                    dialogCallback.onDismissed();
                }
                break;
                
            default:
                DialogInterface dialogInterface3 = dialogInterface;
                DialogCallback dialogCallback2 = this.callback;
                dialogInterface3.dismiss();
                
                if (dialogCallback2 != null) {
                    dialogCallback2.onDismissed();
                }
                break;
        }
    }

}
