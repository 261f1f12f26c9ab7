/*
 * A PopupWindow that forwards setIsLaidOutInScreen only on API 29 and later, so callers need no
 * version check.
 */
package com.dorratec.ui;

import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A PopupWindow whose setIsLaidOutInScreen can be called on every system: before Android 10, which
 * lacks it, the window keeps its default layout.
 */
public class FixedPopupWindow extends PopupWindow {

    /**
     * The int argument is ignored, as in ConfirmDialogBuilder(Context, int).
     */
    public FixedPopupWindow(View contentView, int width, int height, int ignored) {
        super(contentView, width, height);
    }

    @Override
    public void setIsLaidOutInScreen(boolean laidOutInScreen) {
        // Build.VERSION_CODES.Q is API 29. Below it, the call returns without doing anything.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            super.setIsLaidOutInScreen(laidOutInScreen);
        }
    }
}
