/*
 * Render loop control: pause and resume, redraw requests and GPU task scheduling.
 */
package com.zy.gpunodeslib;

public interface ZYGPURender {
    void onPause();
    void onResume();
    void requestRender();
    void addGPUEvent(Runnable r);
    void waitGPUEvent(Runnable r);
}
