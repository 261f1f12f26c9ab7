/*
 * Passes each system UI visibility change for the captured view to StatusBarUtil.h, together with
 * the fixed value 5380 and the new visibility bits.
 */
package com.dorratec.common.util;

import android.view.View;

public final class LayoutUiListener implements View.OnSystemUiVisibilityChangeListener {
    public final View view;
    public final int systemUiFlags;

    public LayoutUiListener(View view, int i) {
        this.view = view;
        this.systemUiFlags = i;
    }

    @Override // android.view.View.OnSystemUiVisibilityChangeListener
    public final void onSystemUiVisibilityChange(int i) {
        StatusBarUtil.h(this.view, 5380, i);
    }

}
