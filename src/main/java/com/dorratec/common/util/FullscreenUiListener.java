/*
 * Listens for system UI visibility changes and passes each change to StatusBarUtil.l. The call
 * also carries the decor view, window, background drawable, content view and context captured in
 * the constructor, plus the fixed value 5890 and the new visibility bits. Every field is final and
 * set once, so a listener stays bound to the window it was built for.
 */
package com.dorratec.common.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

public final class FullscreenUiListener implements View.OnSystemUiVisibilityChangeListener {
    public final View decorView;
    public final int systemUiFlags;
    public final Window window;
    public final ColorDrawable background;
    public final View contentView;
    public final Context context;

    public FullscreenUiListener(View view, int i, Window window, ColorDrawable drawable, View view2, Context context) {
        this.decorView = view;
        this.systemUiFlags = i;
        this.window = window;
        this.background = drawable;
        this.contentView = view2;
        this.context = context;
    }

    @Override // android.view.View.OnSystemUiVisibilityChangeListener
    public final void onSystemUiVisibilityChange(int i) {
        StatusBarUtil.l(this.decorView, 5890, this.window, this.background, this.contentView, this.context, i);
    }
}
