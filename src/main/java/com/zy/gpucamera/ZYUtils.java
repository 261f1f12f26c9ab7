/*
 * Keeps one shared ZYGPUCore in a static field and sends runnables to it. CreateGPUEnviroment
 * builds and starts the core only while the field is null. DestroyGPUEnviroment calls onDestroy,
 * clears the field and closes ResourcesUtils. While the field is null, queueGLEvent and
 * waitGLEvent run the runnable on the calling thread and then log an error.
 */
package com.zy.gpucamera;

public class ZYUtils {

    public static ZYGPUCore gpuCore = null;

    public static void CreateGPUEnviroment() {
        ResourcesUtils.pprintln("ZYUIUtils","----CreateGPUEviroment ....");
        // Only the first call creates a core; later calls reuse the running one until it is
        // destroyed.
        if (gpuCore == null) {
            gpuCore = new ZYGPUCore();
            gpuCore.start();
        }
    }

    public static void DestroyGPUEnviroment() {
        ResourcesUtils.pprintln("ZYUIUtils","----DestroyGPUEviroment ....");
        if (gpuCore != null) {
            gpuCore.onDestroy();
            // Clearing the field makes isOpen return false and sends later events to the
            // direct-run fallback.
            gpuCore = null;
            ResourcesUtils.close();
        }
    }

    public static boolean isOpen() {
        return gpuCore != null;
    }

    // Without a GPU core the event runs directly on the calling thread
    public static void queueGLEvent(final Runnable runnable) {
        if (gpuCore != null) {
            gpuCore.addGPUEvent(runnable);
        } else {
            // A null runnable is skipped, but the error is still logged; exceptions thrown by the
            // runnable are printed, not rethrown.
            if (runnable != null) {
                try {
                    runnable.run();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            ResourcesUtils.pprintln("ZYUtils","=============ERROR: ZYGPUCore not init!");
        }
    }

    public static void waitGLEvent(final Runnable runnable) {
        // Same fallback as queueGLEvent, but with a core present the runnable goes to waitGPUEvent
        // instead of addGPUEvent.
        if (gpuCore != null) {
            gpuCore.waitGPUEvent(runnable);
        } else {
            if (runnable != null) {
                try {
                    runnable.run();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            ResourcesUtils.pprintln("ZYUtils","=============ERROR: ZYGPUCore not init!");
        }
    }

    public static void waitGLPendingEvents() {
        if (gpuCore != null) {
            // The runnable only logs, so this call does no work of its own beyond how waitGPUEvent
            // treats it.
            gpuCore.waitGPUEvent(new Runnable() {
                @Override
                public void run() {
                    ResourcesUtils.pprintln("ZYGPUCore", "-----wait pending events.");
                }
            });
        } else {
            ResourcesUtils.pprintln("ZYUtils", "=============ERROR: ZYGPUCore not init!");
        }
    }

    public static String getNativeLibVersion() {
        return ZYNativeLib.ZYGetNativeLibVersion();
    }

    public static int frameworkVersion = 2;

    public static int getFrameworkVersion() {
        return frameworkVersion;
    }

    /**
     * Returns the native library string, the same as getNativeLibVersion, not frameworkVersion.
     */
    public static String getVersion() {
        return ZYNativeLib.ZYGetNativeLibVersion();
    }

    public static boolean eventFinished = false;
}
