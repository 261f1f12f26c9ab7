// Stand-in for the gpunodes GPU filter library, whose native part is absent, written from its callers.
package com.zy.gpunodeslib;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the GPU render core of the gpunodes library, whose EGL/native part is not available.
 * It keeps the core's threading contract (events run one after another on one GPU thread;
 * waitGPUEvent blocks until its event has run) and draws nothing: makeCurrent, swapBuffers and
 * requestRender have no GL context to act on.
 */
public class ZYGPUCore {

    /** Told when the display surface changes. */
    public interface ZYGLRenderer {
        void surfaceDidUpdated(Object window);
    }

    /** A surface the core can render a recording into. */
    public interface EglRecordSurface {
    }

    private ExecutorService executor;
    private volatile Thread gpuThread;
    private ZYGLRenderer renderer;
    private ZYGPUDisplay displayView;

    public void start() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor(r -> {
                gpuThread = new Thread(r, "ZYGPUCore");
                return gpuThread;
            });
        }
    }

    public void onDestroy() {
        if (executor != null) {
            executor.shutdown();
            executor = null;
        }
    }

    public void addGPUEvent(Runnable event) {
        if (executor == null || Thread.currentThread() == gpuThread) {
            event.run();
        } else {
            executor.execute(event);
        }
    }

    public void waitGPUEvent(Runnable event) {
        if (executor == null || Thread.currentThread() == gpuThread) {
            event.run();
            return;
        }
        CountDownLatch done = new CountDownLatch(1);
        executor.execute(() -> {
            try {
                event.run();
            } finally {
                done.countDown();
            }
        });
        try {
            done.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public void waitPendingEvents() {
        waitGPUEvent(() -> { });
    }

    public void setGLRenderer(ZYGLRenderer renderer) {
        this.renderer = renderer;
    }

    public void setDisplayView(ZYGPUDisplay displayView) {
        this.displayView = displayView;
        if (renderer != null) {
            renderer.surfaceDidUpdated(displayView);
        }
    }

    public void makeCurrent() {
    }

    public void swapBuffers() {
    }

    public void requestRender() {
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
