/*
 * Single no-argument callback for a background timeout event.
 */
package com.dorratec.vt.videotransmissioninterface.callback;

public interface OnBackgroundTimeoutListener {
    void onBackgroundTimeout();
}
