package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.widget.Button;

import app.compat.ColorCompat;

/**
 * Runs on show because AlertDialog creates its buttons only when shown. Before that, getButton can
 * return null.
 */
public final class ButtonColorizer implements DialogInterface.OnShowListener {

    public final Integer textColor;
    public final AlertDialog dialog;

    public ButtonColorizer(Integer textColor, AlertDialog dialog) {
        this.textColor = textColor;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // A null color leaves the buttons with their default look.
        if (this.textColor != null) {
            
            Context context = this.dialog.getContext();
            
            int[] colors = new int[]{this.textColor, ColorCompat.getColor(context, android.R.color.white)};
            // A focused positiveButton takes the given color and all others are white. The negated
            // attribute matches when that state is absent.
            int[][] states = new int[][]{{android.R.attr.state_focused}, {-android.R.attr.state_focused}};
            ColorStateList list = new ColorStateList(states, colors);
            
            // The positive, neutral and negative buttons each get the same color list and lose
            // their background.
            Button positiveButton = this.dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            positiveButton.setTextColor(list);
            positiveButton.setBackground(null);
            
            Button neutralButton = this.dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
            neutralButton.setTextColor(list);
            neutralButton.setBackground(null);
            
            Button negativeButton = this.dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            negativeButton.setTextColor(list);
            negativeButton.setBackground(null);
        }
    }

}
