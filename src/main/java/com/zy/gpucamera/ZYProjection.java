package com.zy.gpucamera;

import android.util.Size;

/**
 * 投影层抽象。
 */
public interface ZYProjection extends ZYGPURender {

    /**
     * Resize notification for the display view, taking the new width and height.
     */
    void displayViewOnResize(int width, int height);

    /**
     * 获取ZYGPUDisplay
     *
     * @return 返回ZYGPUDisplay
     */
    ZYGPUDisplay getDisplay();

    /**
     * 获取显示尺寸
     *
     * @return 显示尺寸
     */
    Size getDisplaySize();

    /**
     * Image Size
     */
    Size getNativeFrameSize();

    /**
     * 获取投影native指针
     *
     * @return 投影native指针
     */
    long getProjection();

    /**
     * Returns the ZYGPUCore behind this projection. This is separate from the native pointer
     * returned by getProjection.
     */
    ZYGPUCore getRender();

    /**
     * 获取渲染尺寸
     *
     * @return 渲染尺寸
     */
    Size getRenderSize();

    boolean isAllowDataOutput();

    /**
     * 是否已销毁
     *
     * @return 是否已销毁
     */
    boolean isDestroyed();

    /**
     * 是否在运行
     *
     * @return 是否在运行
     */
    boolean isStarting();

    /**
     * 投影Bind到当前线程
     */
    void makeCurrent();

    /**
     * Destroy被调动时
     */
    void onDestroy();

    /**
     * 重绘
     */
    void reflush();

    /**
     * 渲染的尺寸是否改变
     *
     * @return 是否改变
     */
    boolean renderSizeShouldChanged();

    /**
     * Counterpart of getDisplay.
     */
    void setDisplay(ZYGPUDisplay pDisplayInfo);

    /**
     * 设置投影显示尺寸
     *
     * @param width  投影显示宽度
     * @param height 投影显示高度
     */
    void setDisplaySize(int width, int height);

    /**
     * 设置渲染尺寸
     *
     * @param width  渲染宽度
     * @param height 渲染高度
     */
    void setRenderSize(int width, int height);

    void uiInvalidate();
}
