/*
 * Contract for a render target. It holds a native projection handle, separate display and render
 * sizes, an attached ZYGPUDisplay and a context that can be made current. It also reports
 * destruction, starting state and whether data output is allowed.
 */
package com.zy.gpunodeslib;

import android.util.Size;

public interface ZYProjection extends ZYGPURender
{
    long getProjection();

    void onDestroy();

    boolean isDestroyed();

    void uiInvalidate();

    void setDisplaySize(int width, int height);

    Size getDisplaySize();

    void setRenderSize(int width, int height);

    Size getRenderSize();

    Size getNativeFrameSize();

    void setDisplay(ZYGPUDisplay display);

    ZYGPUDisplay getDisplay();

    void displayViewOnResize(int width, int height);

    boolean renderSizeShouldChanged();

    ZYGPUCore getRender();

    void makeCurrent();

    boolean isStarting();
    public boolean isAllowDataOutput();
    public void reflush();
}
