/*
 * Keeps the current camera editor in a static field and wraps GPU environment setup and teardown
 * in ZYUtils. openCameraEditor replaces the stored editor without destroying it.
 * DestroyGPUEnviroment is the only method here that calls onDestroy.
 */
package com.zy.gpunodeslib;

public class ZYCameraEditorUtils {
    /**
     * Null while no editor is open; isCameraOpen just tests this field.
     */
    public static ZYCameraEditor cameraEditor = null;
    public static void CreateGPUEnviroment() {
        ZYUtils.CreateGPUEnviroment();
    }

    /**
     * The editor is destroyed before the GPU environment it depends on is torn down.
     */
    public static void DestroyGPUEnviroment() {
        if (cameraEditor != null) {
            cameraEditor.onDestroy();
            cameraEditor = null;
        }
        ZYUtils.DestroyGPUEnviroment();
    }

    public static void openCameraEditor(ZYCameraEditor instance) {
        // Any editor already stored is overwritten without onDestroy being called.
        cameraEditor = instance;
    }

    public static boolean isCameraOpen() {
        return cameraEditor != null;
    }

    /**
     * A null instance always clears the editor. A different instance is ignored, so a late close
     * cannot drop a newer editor.
     */
    public static void closeCameraEditor(ZYCameraEditor instance) {
        if (instance == null || instance == cameraEditor) {
            cameraEditor = null;
        }
    }

    public static boolean validateImage(String imageName) {
        // Delegates to ResourcesUtils with the name as given.
        return ResourcesUtils.isImageExist(imageName);
    }

    public static boolean validateLut(String name){
        return ResourcesUtils.isLutValidWithFileName(name);
    }
}
