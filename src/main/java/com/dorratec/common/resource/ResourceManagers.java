/*
 * Resolves resource file names to paths under the private asset directory from Storages, falling
 * back to the name as given when no such file exists. It also adds or strips the two asset URI
 * prefixes. getFilePathByType joins an IResType directory name to a file name and passes it
 * through getAbsoluteFilePath, unless the name is already an http link or an existing file.
 */
package com.dorratec.common.resource;

import android.text.TextUtils;

import com.dorratec.common.util.Files;
import com.dorratec.common.util.Storages;

import java.io.File;

public class ResourceManagers {

    public static final String ASSET_PREFIX = "assets:/";
    public static final String ASSET_ANDROID_PREFIX = "file:///android_asset/";

    public static String getDirByResType(IResType resType) {
        return resType.getDirName();
    }

    /**
     * The path is built as getDir() + separator + relative path; if Files reports no file there,
     * the relative path comes back unchanged, so the result alone does not show whether resolution
     * succeeded.
     */
    public static String getAbsoluteFilePath(String relativeFilePath) {
        String filePath = getCompleteFilePath(relativeFilePath);
        boolean isExist = Files.exitsByAbsolutePath(filePath);
        return isExist ? filePath : relativeFilePath;
    }

    public static String getFilePathByType(IResType resType, String filename) {
        // No separator is inserted, so the directory name must end with one: "img/" and "a.png"
        // give "img/a.png" before resolving.
        return !isHttpUrl(filename) && !Files.exist(filename)
                ? getAbsoluteFilePath(getDirByResType(resType) + filename) : filename;
    }

    public static String addAssetPrefix(String filePath) {
        return addPrefix(ASSET_PREFIX, filePath);
    }

    public static String addAssetAndroidPrefix(String filePath) {
        return addPrefix(ASSET_ANDROID_PREFIX, filePath);
    }

    /**
     * Null or empty input passes through, and an already-prefixed path is not prefixed twice:
     * "a.png" becomes "assets:/a.png".
     */
    private static String addPrefix(String prefix, String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return filePath;
        }
        if (filePath.startsWith(prefix)) {
            return filePath;
        }
        return prefix + filePath;
    }

    private static String getCompleteFilePath(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return fileName;
        }
        return getDir() + File.separator + fileName;
    }

    /**
     * 判断是否HTTP链接
     *
     * @param filename 文件路径
     * @return 是否网络链接
     */
    public static boolean isHttpUrl(String filename) {
        if (TextUtils.isEmpty(filename)) {
            return false;
        }
        return filename.startsWith("http");
    }

    public static String removeAssetPrefix(String filePath) {
        return removePrefix(ASSET_PREFIX, filePath);
    }

    public static String removeAssetAndroidPrefix(String filePath) {
        return removePrefix(ASSET_ANDROID_PREFIX, filePath);
    }

    private static String removePrefix(String prefix, String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return filePath;
        }
        if (filePath.startsWith(prefix)) {
            // replaceFirst reads the prefix as a regex; these two prefixes contain no regex
            // metacharacters, and the startsWith check ensures the leading copy is the one
            // removed.
            return filePath.replaceFirst(prefix, "");
        }
        return filePath;
    }

    public static File getDir() {
        return Storages.getPrivateAssetDir();
    }

}
