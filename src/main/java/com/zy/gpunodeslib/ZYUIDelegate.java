/*
 * Contract for UI objects that create, store and recycle a native node.
 */
package com.zy.gpunodeslib;

import android.graphics.RectF;

public interface ZYUIDelegate {

    long createViewNodeWithRect(RectF info);

    long getNode();

    void recycleNode();

    void setNode(long node);

    void uiInit();
}
