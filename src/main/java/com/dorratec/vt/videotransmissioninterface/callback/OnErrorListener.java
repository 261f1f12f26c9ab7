/*
 * Callback receiving an error as two ints, a what code and an extra.
 */
package com.dorratec.vt.videotransmissioninterface.callback;

public interface OnErrorListener {
    void onError(int what, int extra);
}
