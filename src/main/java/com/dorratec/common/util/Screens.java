package com.dorratec.common.util;

/**
 * dp to pixels under the name the widgets use; see {@link DensityUtil}.
 */
public final class Screens {

    private Screens() {
    }

    public static int dp2px(float dp) {
        return DensityUtil.dp(dp);
    }
}
