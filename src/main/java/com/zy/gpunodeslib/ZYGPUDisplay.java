/*
 * Contract for a display: the projection renders into it, reads its surface and sizes, and
 * forwards lifecycle and redraw requests to it.
 */
package com.zy.gpunodeslib;

import android.content.Context;
import android.util.Size;

public interface ZYGPUDisplay {
    void setProjection(ZYProjection projection);

    void lockTouch();
    void unlockTouch();


    void invalidateView();

    void onDestroy();

    // 渲染大小
    void setRenderSize(int width, int height);

    Size getRenderSize();

    // 重要的外部OpenGLES绘制环境初始化/恢复 以及数据显示函数
    void onResume();
    void onPause();
    void setNeedDisplay();

    void start();
    void stop();

    // view容器信息
    Size getHolderSize();
    Context getViewContext();
    Size getSurfaceSize();
    /**
     * Returns Object; ZYGLViewImp returns an android.view.Surface.
     */
    Object getSurface();
}
