/*
 * Callback that receives a width and height on preparation.
 */
package com.dorratec.vt.videotransmissioninterface.callback;

public interface OnPreparedListener {
    void onPrepared(int width, int height);
}
