/*
 * A java.util.function.Consumer that casts its argument to GT3GeetestUtils and calls
 * changeDialogLayout on it; neither constructor does anything.
 */
package com.dorratec.accountcoreui.widget;

import com.geetest.sdk.GT3GeetestUtils;

import java.util.function.Consumer;

public final class ChangeDialogLayoutConsumer implements Consumer {
    public ChangeDialogLayoutConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        ((GT3GeetestUtils) obj).changeDialogLayout();
    }

    public ChangeDialogLayoutConsumer(int i) {
    }
}
