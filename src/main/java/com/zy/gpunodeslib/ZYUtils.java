/*
 * Holds one process-wide ZYGPUCore in a static field and routes work to it. CreateGPUEnviroment
 * must run before events can be queued; without a core, queueGLEvent and waitGLEvent run the
 * runnable at once on the caller's thread and log an error. DestroyGPUEnviroment tears the core
 * down and closes ResourcesUtils, and isOpen reports whether a core exists.
 */
package com.zy.gpunodeslib;

public class ZYUtils {

    public static int getFrameworkVersion(){
        return frameworkVersion;
    }
    /**
     * Returns the same native string as getNativeLibVersion, while getFrameworkVersion returns the
     * Java-side frameworkVersion field, which is 2 unless it is reassigned.
     */
    public static String getVersion() {
        return ZYNativeLib.ZYGetNativeLibVersion();
    }
    public static String getNativeLibVersion() {
        return ZYNativeLib.ZYGetNativeLibVersion();
    }

    public static int frameworkVersion = 2;
    public static ZYGPUCore gpuCore = null;
    public static boolean eventFinished = false;
    //初始化GPU Context
    public static void CreateGPUEnviroment(){
        ResourcesUtils.pprintln("ZYUIUtils","----CreateGPUEviroment ....");
        // Only the first call creates and starts a core; later calls reuse it until it is
        // destroyed.
        if(gpuCore == null){
            gpuCore = new ZYGPUCore();
            gpuCore.start();
        }
    }

    //销毁GPU Context
    public static void DestroyGPUEnviroment(){
        ResourcesUtils.pprintln("ZYUIUtils","----DestroyGPUEviroment ....");
        // The null check makes repeated destroys harmless, and clearing the field makes isOpen
        // false, so later events fall back to running inline.
        if(gpuCore != null){
            gpuCore.onDestroy();
            gpuCore = null;
            ResourcesUtils.close();
        }
    }

    //获取GPU环境是否可用
    public static boolean isOpen() {
        return gpuCore != null;
    }

    //将GPUContext置为当前线程
    public static void glMakeCurrent(){
        if(gpuCore != null){
            gpuCore.makeCurrent();
        }
    }
    //在其他线程中将GPUContext置为当前线程
    public static void makeCurrent(){
        // Unlike glMakeCurrent, which calls makeCurrent directly on the caller's thread, this
        // submits the call through waitGPUEvent so it runs wherever the core executes its events.
        if(gpuCore != null){
            gpuCore.waitGPUEvent(new Runnable() {
                @Override
                public void run() {
                    gpuCore.makeCurrent();
                }
            });
        }
    }

    /**
     *  添加GPU backgroundThread指令
     *
     * @param  runnable
     */
    public static void queueGLEvent(final Runnable runnable){
        if(gpuCore != null) {
            gpuCore.addGPUEvent(runnable);
        } else {
            // Fallback with no core: any exception from the runnable is caught and printed, and
            // the error line is logged even when the runnable succeeds.
            try {
                if(runnable != null)
                    runnable.run();
            }catch (Exception e){
                e.printStackTrace();
            }
            ResourcesUtils.pprintln( "ZYUtils", "=============ERROR: ZYGPUCore not init!");
        }
    }
    /**
     *  等待GPU backgroundThread指令
     *
     * @param  runnable
     */
    public static void waitGLEvent(final Runnable runnable){
        if(gpuCore != null) {
            gpuCore.waitGPUEvent(runnable);
        } else {
            try {
                if(runnable != null)
                    runnable.run();
            }catch (Exception e){
                e.printStackTrace();
            }
            ResourcesUtils.pprintln( "ZYUtils", "=============ERROR: ZYGPUCore not init!");
        }
    }
    public static void waitGLPendingEvents(){
        // Submits a runnable that only logs, through waitGPUEvent; any waiting or ordering this
        // gives comes from ZYGPUCore. Without a core it only logs the error.
        if(gpuCore != null) {
            gpuCore.waitGPUEvent(new Runnable() {
                @Override
                public void run() {
                    ResourcesUtils.pprintln(  "ZYGPUCore", "-----wait pending events.");
                }
            });
        } else {
            ResourcesUtils.pprintln( "ZYUtils", "=============ERROR: ZYGPUCore not init!");
        }
    }
}
