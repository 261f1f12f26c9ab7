/*
 * A Consumer that casts its argument to GT3GeetestUtils and calls getGeetest; the int constructor
 * is the same as the empty one.
 */
package com.dorratec.accountcoreui.widget;

import com.geetest.sdk.GT3GeetestUtils;

import java.util.function.Consumer;

public final class GeetestStartConsumer implements Consumer {
    public GeetestStartConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        ((GT3GeetestUtils) obj).getGeetest();
    }

    public GeetestStartConsumer(int i) {
    }
}
