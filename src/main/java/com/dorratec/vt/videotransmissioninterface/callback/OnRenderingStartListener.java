/*
 * Single no-argument callback signalling that rendering has started.
 */
package com.dorratec.vt.videotransmissioninterface.callback;

public interface OnRenderingStartListener {
    void onRenderingStart();
}
