/*
 * Reads files bundled in the app's assets, and copies them out, through the AssetManager of the
 * shared context. The public copyAssetsToSd creates the destination folder and passes each source
 * path to a private recursive copier. The copier treats a path with listed children as a folder
 * and anything else as a file to stream out. open turns a failed open into null, so one unreadable
 * file is reported to the optional consumer instead of stopping the whole copy.
 */
package com.dorratec.common.util;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.dorratec.common.ContextProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.function.Consumer;

import timber.log.Timber;

@SuppressWarnings({"BooleanMethodIsAlwaysInverted", "JavadocReference", "WeakerAccess", "unused"})
public class AssetUtil {

    // Any exception from open, such as a missing path, counts as the asset being absent.
    public static boolean assetFileExists(String assetPath) {
        AssetManager assetManager = ContextProvider.get().getContext().getAssets();
        try {
            assetManager.open(assetPath);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 获取Assets下指定目录的文件列表
     */
    public static String[] getAssertDirFileList(String dirPath) {
        AssetManager assetManager = ContextProvider.get().getContext().getAssets();
        try {
            return assetManager.list(dirPath);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * 获得Asset中指定文件的大小
     */
    public static long getAssetFileSize(String name) {
        AssetManager am = ContextProvider.get().getContext().getAssets();
        if (am == null) {
            return 0;
        }

        try {
            // An IOException from openFd is logged and reported as size 0, the same result as a
            // null manager.
            AssetFileDescriptor fileDescriptor = am.openFd(name);
            return (int) fileDescriptor.getLength();
        } catch (IOException e) {
            Timber.e(e);
        }

        return 0;
    }

    /**
     * 获取assets下的一个文件的AssetFileDescriptor
     */
    public static AssetFileDescriptor getAssetFile(String path) {
        AssetFileDescriptor descriptor = null;
        try {
            descriptor = ContextProvider.get().getContext().getAssets().openFd(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return descriptor;
    }

    /**
     * 拷贝Assets到SDCard中
     */
    public static boolean copyAssetsToSd(String[] srcPathArray, String desDir) {
        return copyAssetsToSd(srcPathArray, desDir, null);
    }

    /**
     * 拷贝Assets到SDCard中
     */
    public static boolean copyAssetsToSd(String[] srcPathArray, String desDir, Consumer<String> errorConsumer) {
        if ((srcPathArray == null) || (srcPathArray.length == 0) || TextUtils.isEmpty(desDir)) {
            return false;
        }

        Files.mkdirs(desDir);
        AssetManager assetManager = ContextProvider.get().getContext().getAssets();
        try {
            // The first IOException stops the remaining items and returns false; files already
            // copied stay on disk.
            for (String srcPathItem : srcPathArray) {
                copyAssetsToSd(assetManager, srcPathItem, desDir, errorConsumer);
            }
            return true;
        } catch (IOException e) {
            Timber.e(e);
            return false;
        }
    }

    private static void copyAssetsToSd(AssetManager assetManager, String srcPath, String desDir, Consumer<String> errorConsumer) throws IOException {
        String[] fileNames = assetManager.list(srcPath);
        // A non-empty listing means a folder, and its children are copied recursively with paths
        // joined by the separator. For example, the asset folder fonts with child a.ttf ends up as
        // desDir/fonts/a.ttf. An empty listing is handled as a file.
        if (fileNames.length > 0) {
            //该路径下有文件或文件夹
            Files.mkdirs(desDir + File.separator + srcPath);
            for (String fileName : fileNames) {
                copyAssetsToSd(assetManager, srcPath + File.separator + fileName, desDir, errorConsumer);
            }
        } else {
            InputStream inputStream = open(assetManager, srcPath);

            if (inputStream == null) {
                if (errorConsumer != null) {
                    errorConsumer.accept(srcPath);
                }

                return;// try do not crash
            }

            // The destination repeats the asset's relative path under desDir. Its parent is
            // created here because a file path given directly in srcPathArray has had no folder
            // made for it by the folder branch.
            File desFile = new File(desDir, srcPath);
            File desParent = desFile.getParentFile();
            Files.mkdirs(desParent.getPath());
            FileOutputStream os = new FileOutputStream(desFile);

            byte[] buffer = new byte[1024 * 1024];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }

            os.flush();
            inputStream.close();
            os.close();
        }
    }

    private static InputStream open(AssetManager assets, String assetPath) {
        try {
            return assets.open(assetPath);
        } catch (Exception e) {
            return null;
        }
    }
}
