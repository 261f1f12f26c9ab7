/*
 * Two shared alpha values: 1 for ALPHA_ENABLE, 0.3 for ALPHA_UNABLE.
 */
package com.dorratec.remote.util;

public interface Constant {

    float ALPHA_ENABLE = 1f;
    float ALPHA_UNABLE = .3f;

}
