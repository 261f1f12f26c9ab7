/*
 * A Consumer that casts its argument to GT3GeetestUtils and calls getGeetest on it; neither
 * constructor holds any state.
 */
package com.dorratec.accountcoreui.widget;

import com.geetest.sdk.GT3GeetestUtils;

import java.util.function.Consumer;

public final class GeetestRestartConsumer implements Consumer {
    public GeetestRestartConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        ((GT3GeetestUtils) obj).getGeetest();
    }

    public GeetestRestartConsumer(int i) {
    }
}
