/*
 * Contract the get-code screen's subclasses fulfil: the flow status and next-step navigation.
 */
package com.dorratec.account.set.privacy.getcode;

import android.view.View;

public interface PrivateGetCodeListener {
    /**
     * 获取当前的获取页面来源
     */
    PrivateGetCodeStatus getCodeStatus();

    void goNext(View view);
}
