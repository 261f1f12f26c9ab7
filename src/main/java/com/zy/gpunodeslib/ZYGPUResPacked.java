/*
 * Holds framebuffers made from bitmaps, each under a caller-chosen index.
 */
package com.zy.gpunodeslib;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class ZYGPUResPacked {
    private List<Bitmap> resources = new ArrayList<>();
    /**
     * Parallel to framebuffers: entry i holds the lookup index of framebuffers[i].
     */
    private List<Integer> mapIndexs = new ArrayList<>();
    private List<ZYFramebuffer> framebuffers = new ArrayList<>();

    private void setGPURes() {
        // Creates framebuffers only for the resources bitmaps at or past the current framebuffer
        // count.
        for (int i = framebuffers.size(); i < resources.size(); i++) {
            Bitmap bmp = resources.get(i);
            ZYFramebuffer buf = new ZYFramebuffer(bmp);
            framebuffers.add(buf);
        }
    }

    public int getResCount() {
        return mapIndexs.size();
    }

    public void addBitmap(Bitmap bitmap) {
        // The index is the current entry count. For example, after addBitmapForIndex(a,5), a call
        // to addBitmap(b) maps b to 1.
        mapIndexs.add(mapIndexs.size());
        ZYFramebuffer buf = new ZYFramebuffer(bitmap);
        framebuffers.add(buf);
    }

    public void addBitmapForIndex(Bitmap bitmap, int index) {
        mapIndexs.add(index);
        ZYFramebuffer buf = new ZYFramebuffer(bitmap);
        framebuffers.add(buf);
    }

    public ZYFramebuffer getFramebufferWithIndex(int index) {
        int queryIndex = -1;
        // A linear search where the first matching entry wins, so duplicate indexes hide later
        // framebuffers.
        for (int i = 0; i < mapIndexs.size(); ++i) {
            if (mapIndexs.get(i) == index) {
                queryIndex = i;
                break;
            }
        }

        if (queryIndex < 0) {
            return null;
        }

        if (queryIndex >= framebuffers.size()) {
            return null;
        }

        return framebuffers.get(queryIndex);
    }

    public void release() {
        // Each framebuffer is released, then every list is cleared so the pack can be filled
        // again.
        for (ZYFramebuffer buffer : framebuffers) {
            buffer.release();
        }
        resources.clear();
        mapIndexs.clear();
        framebuffers.clear();
    }
}
