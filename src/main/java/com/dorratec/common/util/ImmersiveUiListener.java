/*
 * Passes each system UI visibility change for the captured view to StatusBarUtil.c, together with
 * the fixed value 5894 and the new visibility bits.
 */
package com.dorratec.common.util;

import android.view.View;

public final class ImmersiveUiListener implements View.OnSystemUiVisibilityChangeListener {
    public final View view;
    public final int systemUiFlags;

    public ImmersiveUiListener(View view, int i) {
        this.view = view;
        this.systemUiFlags = i;
    }

    @Override // android.view.View.OnSystemUiVisibilityChangeListener
    public final void onSystemUiVisibilityChange(int i) {
        StatusBarUtil.c(this.view, 5894, i);
    }
}
