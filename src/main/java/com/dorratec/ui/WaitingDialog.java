/*
 * Keeps one static Dialog tied to the activity it was created for. All the show and hide aliases
 * lead to show and hide. show builds a new dialog only when none exists or the stored one belongs
 * to another activity. hide dismisses the dialog and drops the reference, so the next show builds
 * a fresh one.
 */
package com.dorratec.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * The one "please wait" dialog of the app: a spinner over the current screen. Showing it again replaces the
 * one on another screen; hiding it when none is shown does nothing.
 */
public final class WaitingDialog {
    private static Dialog dialog;

    private WaitingDialog() {
    }

    public static void showDialog(Activity activity) {
        show(activity);
    }

    public static void showLoading(Activity activity) {
        show(activity);
    }

    /** Shows the waiting dialog; back dismisses it. */
    public static void show(Activity activity) {
        // A dialog owned by another activity is dismissed first, so the new one is created on the
        // caller's screen.
        if (dialog != null && dialog.getOwnerActivity() != activity) {
            hide();
        }
        if (dialog == null) {
            dialog = new Dialog(activity);
            dialog.setOwnerActivity(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.zyui_dialog_waiting);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Set on every show, so a tap outside never closes the dialog.
        dialog.setCanceledOnTouchOutside(false);
        // Calling show again on the same activity reuses the dialog already showing.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void hide() {
        if (dialog != null) {
            dialog.dismiss();
            // Clearing the field means the static reference no longer holds the activity.
            dialog = null;
        }
    }

    public static void hideDialog() {
        hide();
    }

    public static void hideLoading() {
        hide();
    }

    public static void dismiss() {
        hide();
    }
}
