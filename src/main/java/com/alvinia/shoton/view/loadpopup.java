/*
 * Singleton holding the shared colour palette and at most one loading dialog at a time.
 */
package com.alvinia.shoton.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.alvinia.shoton.R;

/**
 * The colour palette of both colour lists and the shared loading popup.
 */
public class loadpopup {
    private static loadpopup mInstance = null;
    /**
     * Entry 0 is transparent; the colour lists draw it as transparentimg.
     */
    public static int[] COLORS = {
            Color.TRANSPARENT, Color.BLACK, Color.WHITE, Color.GRAY, Color.RED, 0xFFFF9800,
            Color.YELLOW, Color.GREEN, 0xFF009688, Color.CYAN, Color.BLUE, 0xFF3F51B5,
            0xFF9C27B0, Color.MAGENTA, 0xFFE91E63, 0xFF795548};
    private Dialog dialog;

    public static loadpopup getInstance() {
        if (mInstance == null) {
            mInstance = new loadpopup();
        }
        return mInstance;
    }

    public void showprogress(Activity activity) {
        // Any dialog still showing is dismissed first, so repeated calls never stack dialogs.
        hideprogress();
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.progessbar_load);
        // The dialog cannot be cancelled, so back presses and outside taps leave it open; only
        // hideprogress closes it.
        dialog.setCancelable(false);
        // A transparent window background leaves only the progress layout visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    public void hideprogress() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The reference is cleared even when the dialog was already hidden, so a second
        // hideprogress does nothing.
        dialog = null;
    }
}
