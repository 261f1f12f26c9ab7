/*
 * Click listener that calls onPreventClick only when FastClickUtil.isFastDoubleClick() returns
 * false, so implementers supply just that one method.
 */
package com.dorratec.component.callback;

import android.view.View;

import com.dorratec.common.util.FastClickUtil;

/**
 * 防快速点击事件监听
 */
@FunctionalInterface
public interface OnPreventFastClickListener extends View.OnClickListener{

    @Override
    default void onClick(View v) {
        if(!FastClickUtil.isFastDoubleClick()) onPreventClick(v);
    }

    void onPreventClick(View v);
}
