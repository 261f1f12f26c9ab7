/*
 * Stream formats for IjkVideoPlay; the TS protocol selects TS_TYPE, any other MJEPG_TYPE.
 */
package com.dorratec.vt.ijkplayer;

/**
 * 视频源协议
 */

public enum VideoType {
    MJEPG_TYPE, TS_TYPE
}
