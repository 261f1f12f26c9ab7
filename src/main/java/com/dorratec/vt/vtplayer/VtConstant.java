/*
 * Holds shared integer constants for the player package, including the two encoding codes that the
 * Encoding annotation limits int video-type parameters to.
 */
package com.dorratec.vt.vtplayer;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class VtConstant {
    public static final int FRAME_MTU = 1453;
    public static final int FRAME_QUEUE_LIMIT = 3;
    public static final int H264 = 0;
    public static final int H265 = 1;

    @IntDef({H264, H265})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Encoding {
    }
}
