/*
 * Video decoder contract: codec choice by encoding id, an output Surface, decoded width and
 * height, an info listener, and a sync-time source used to pace rendering.
 */
package com.dorratec.vt.vtplayer.core.video;

import android.view.Surface;

import com.dorratec.vt.vtplayer.core.IDecoder;

public interface IVideoDecoder extends IDecoder {

    void setEncoding(int encoding);

    void setSurface(Surface surface);

    int getWidth();

    int getHeight();

    void setOnSyncTimeCallback(OnSyncTimeCallback callback);

    void setOnInfoListener(OnInfoListener listener);

    interface OnInfoListener {
        void onInfo(int what, int extra);
    }

    interface OnSyncTimeCallback {
        long syncTime();
    }
}
