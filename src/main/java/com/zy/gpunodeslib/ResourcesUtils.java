/*
 * Resolves images, text files and resource ids for a native GPU library by searching the file
 * system, the app's packaged resources and its assets in a fixed order. InitResourcesUtils must
 * run first: it stores the Context, fills the resource-type table and hands the Context and
 * AssetManager to native code. Most loaders throw or return null until then. The shared static
 * state is the Context, a resource-type table searched by the id lookups, and a list of asset
 * subfolders that the bitmap and text loaders try after the asset root. Debug output goes either
 * to an installed callback or to Logcat.
 */
package com.zy.gpunodeslib;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.regex.Pattern;

public class ResourcesUtils {

    static {
        // Runs once, when the class is first initialized; if the library cannot be found,
        // System.loadLibrary throws UnsatisfiedLinkError and the class cannot be used.
        System.loadLibrary("gpunodes_native");
    }

    /**
     * Guards the one-time setup in InitResourcesUtils; close clears it so the next
     * InitResourcesUtils call rebuilds the table.
     */
    private static boolean isInitlized = false;
    /**
     * Number of used slots in imageFolders; addAssetImageFolder enforces the capacity of 20.
     */
    private static int imageFolderCount = 0;
    private static String[] imageFolders = new String[20];
    /**
     * Number of used slots in resFolders; slots 0 to 15 hold the built-in types, and slots 16 to
     * 29 hold types added with addResFolder.
     */
    private static int resFolderCount = 0;
    private static String[] resFolders = new String[30];
    /**
     * Shared by every loader; a null value means the class has not been initialized or has been
     * closed.
     */
    private static Context mContext = null;
    private static String mPackageName = null;
    private static String mApkPath = null;
    private static LibDebugCallback mDebugCallback = null;
    /**
     * Checked by pprintln and println but not by expprint; it starts true, so debug output is on
     * by default.
     */
    private static boolean LibDebugPrintEnable = true;

    public static void InitResourcesUtils(Context context) {
        // A null context is ignored, so a call with null neither initializes nor replaces an
        // existing context.
        if (context == null) {
            return;
        }

        // Assigned before the initialized check, so every later call still replaces the stored
        // Context even though the setup below runs only once.
        mContext = context;
        if (isInitlized) {
            return;
        }

        // Leaves any slots past index 15 in place but resets the count to 16, so resource types
        // added before initialization or before close are no longer searched.
        imageFolderCount = 0;
        // The order matters: getResId returns the first type that matches, and getImageResId
        // treats index 12 onward as the image-capable types.
        resFolders[0] = "color";
        resFolders[1] = "string";
        resFolders[2] = "layout";
        resFolders[3] = "dimen";
        resFolders[4] = "xml";
        resFolders[5] = "style";
        resFolders[6] = "anim";
        resFolders[7] = "array";
        resFolders[8] = "integer";
        resFolders[9] = "bool";
        resFolders[10] = "attr";
        resFolders[11] = "id";
        resFolders[12] = "font";
        resFolders[13] = "raw";
        resFolders[14] = "drawable";
        resFolders[15] = "mipmap";
        resFolderCount = 16;

        mPackageName = context.getPackageName();
        mApkPath = context.getApplicationInfo().sourceDir;

        // Passes the same Context and its AssetManager to native code so native loaders can read
        // the same assets.
        ZYNativeLib.ZYSetNativeContext(mContext, mContext.getAssets());

        isInitlized = true;
    }

    public static void close() {
        mContext = null;
        isInitlized = false;
        imageFolderCount = 0;
    }

    private static String getAssetsPath() {
        return mApkPath;
    }

    private static String getPackageName() {
        return mPackageName;
    }

    private static int getIdentifierByType(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /**
     * Forwards only the bare message to a callback; without one it logs through pprintln under the
     * tag "---".
     */
    private static void println(String msg) {
        if (LibDebugPrintEnable) {
            if (mDebugCallback != null) {
                mDebugCallback.printMsg(msg);
            }
            else {
                pprintln("---", msg);
            }
        }
    }

    public static int getId(Context context, String name) {
        return getIdentifierByType(context, name, "id");
    }

    public static int getStringId(Context context, String name) {
        return getIdentifierByType(context, name, "string");
    }

    public static int getLayoutId(Context context, String name) {
        return getIdentifierByType(context, name, "layout");
    }

    public static int getColorId(Context context, String name) {
        return getIdentifierByType(context, name, "color");
    }

    public static int getDrawableId(Context context, String name) {
        return getIdentifierByType(context, name, "drawable");
    }

    public static int getFontId(Context context, String name) {
        return getIdentifierByType(context, name, "font");
    }

    public static int getStyleId(Context context, String name) {
        return getIdentifierByType(context, name, "style");
    }

    public static int getAttrId(Context context, String name) {
        return getIdentifierByType(context, name, "attr");
    }

    public static int getDimenId(Context context, String name) {
        return getIdentifierByType(context, name, "dimen");
    }

    public static int getAnimId(Context context, String name) {
        return getIdentifierByType(context, name, "anim");
    }

    public static int getArrayId(Context context, String name) {
        return getIdentifierByType(context, name, "array");
    }

    public static int getIntegerId(Context context, String name) {
        return getIdentifierByType(context, name, "integer");
    }

    public static int getMipmapId(Context context, String name) {
        return getIdentifierByType(context, name, "mipmap");
    }

    public static int getBoolId(Context context, String name) {
        return getIdentifierByType(context, name, "bool");
    }

    public static int getResId(Context context, String name) {
        // Initializing here lets id lookups work without an earlier InitResourcesUtils call; once
        // initialized it only replaces the stored context.
        InitResourcesUtils(context);
        int resId = 0;
        // Walks every slot of the array, not just resFolderCount, and stops at the first type that
        // has a resource with this name, so "color" wins over "drawable" when both exist.
        for (String type : resFolders) {
            resId = getIdentifierByType(context, name, type);
            if (resId != 0) {
                break;
            }
        }

        // Falls back to treating a digit-only name as a raw resource id, so "2131230800" returns
        // 2131230800 when no named resource matches.
        if (resId == 0 && isNumeric(name)) {
            resId = Integer.parseInt(name);
        }

        return resId;
    }

    public static int getImageResId(Context context, String name) {

        InitResourcesUtils(context);
        int resId = 0;

        // only the image-capable folders: "font" and everything after it
        for (int i = resFolderCount - 1; i >= 12; i--) {
            String type = resFolders[i];
            resId = getIdentifierByType(context, name, type);
            if (resId != 0) {
                break;
            }
        }

        if (resId == 0 && isNumeric(name)) {
            resId = Integer.parseInt(name);
        }

        return resId;
    }

    public static boolean addResFolder(String resFolder) {
        // Returns false when the name is null or all 30 slots are used; a name already in the
        // table returns true without being stored twice.
        if (resFolderCount < 30 && resFolder != null) {

            for (int i = 0; i < resFolderCount; i++) {
                if (resFolders[i].equals(resFolder)) {
                    return true;
                }
            }

            int index  = resFolderCount;
            resFolders[index] = resFolder;
            resFolderCount++;
            return true;
        }

        return false;
    }

    public static boolean addAssetImageFolder(String imageFolder) {
        // Same rules as addResFolder with a capacity of 20, but a new folder is also registered
        // with native code; a duplicate returns true without calling native code again.
        if (imageFolderCount < 20 && imageFolder != null) {

            for (int i = 0; i < imageFolderCount; i++) {
                if (imageFolders[i].equals(imageFolder)) {
                    return true;
                }
            }

            int index  = imageFolderCount;
            imageFolders[index] = imageFolder;
            imageFolderCount++;

            ZYNativeLib.ZYNativeAddAssetsSubFolder(imageFolder);

            return true;
        }

        return false;
    }

    /**
     * Checks three places in order: the file system, image-type resources and the asset root.
     * Image subfolders are not checked here.
     */
    public static boolean isFileExist(String fileName, boolean allowDirectory) {

        boolean isFileExist = false;

        try {
            File file = new File(fileName);
            // A path that exists on disk returns at once; a directory counts only when
            // allowDirectory is true.
            if (file.exists()) {
                if (allowDirectory) {
                    isFileExist = true;
                }
                else {
                    isFileExist = !file.isDirectory();
                }
                return isFileExist;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only when the name is not on disk, so an uninitialized class fails only for
        // names that need a resource or asset lookup.
        if (mContext == null) {
            throw new IllegalStateException("isFileExist failed! ResourcesUtils not initlized!");
        }

        int resId = getImageResId(mContext, fileName);
        if (resId != 0) {
            isFileExist = true;
            return isFileExist;
        }

        InputStream assetsInputStream = null;

        try {
            // Success is judged only by whether open succeeds; the asset is never read, and the
            // stream is closed below.
            assetsInputStream = mContext.getAssets().open(fileName);
            if (assetsInputStream != null) {
                isFileExist = true;
            }
        }
        catch (IOException e) {
            return isFileExist;
        }

        if (assetsInputStream != null) {
            try {
                assetsInputStream.close();
            } catch (IOException e) {
            }
        }

        return isFileExist;
    }

    /**
     * Decodes the full image just to test for it, so it finds everything getBitmap finds but costs
     * a complete decode.
     */
    public static boolean isImageExist(String imageName) {

        if (mContext == null) {
            throw new IllegalStateException("isImageExist failed! ResourcesUtils not initlized!");
        }

        Bitmap bitmap = getBitmap(imageName);
        return bitmap != null;
    }

    public static Bitmap getResBitmapById(int resId) {
        // An id of 0 returns null before the context is checked, so it never throws.
        if (resId == 0) {
            return null;
        }

        if (mContext == null) {
            // Throws NullPointerException, unlike getResBitmap, which throws IOException when the
            // class is not initialized.
            throw new NullPointerException("getResBitmap failed! ResourcesUtils not initlized!");
        }

        return BitmapFactory.decodeResource(mContext.getResources(), resId);
    }

    public static Bitmap getResBitmap(String imageName) throws IOException {

        if (imageName == null) {
            return null;
        }

        if (mContext == null) {
            throw new IOException("getResBitmap failed! ResourcesUtils not initlized!");
        }

        // Only the image-capable types from getImageResId are searched, and a digit-only name is
        // accepted as a raw id.
        int resId = getImageResId(mContext, imageName);
        if (resId == 0) {
            return null;
        }

        return BitmapFactory.decodeResource(mContext.getResources(), resId);
    }

    /**
     * Tries three places in order and returns the first successful decode: the asset root, then
     * each registered subfolder inside assets, then the same subfolder paths on the file system.
     * An open or decode failure just moves on to the next place.
     */
    public static Bitmap getAssetBitmap(String imageName) throws IOException {

        if (imageName == null) return null;

        if (mContext == null) {
            throw new IOException("getAssetBitmap failed! ResourcesUtils not initlized!");
        }

        Bitmap bitmap = null;
        InputStream assetsInputStream = null;

        try {
            assetsInputStream = mContext.getAssets().open(imageName);
            if (assetsInputStream != null) {
                bitmap = BitmapFactory.decodeStream(assetsInputStream);
            }
        }
        catch (IOException e) {
        }
        finally {
            if (assetsInputStream != null) {
                assetsInputStream.close();
                assetsInputStream = null;
            }
        }

        if (bitmap != null) return bitmap;

        for (int i = 0; i < imageFolderCount; i++) {
            // Builds the asset path from the folder and name, so folder "icons" and name "a.png"
            // open "icons/a.png".
            String imageFullName = imageFolders[i] + "/" + imageName;
            try {
                assetsInputStream = mContext.getAssets().open(imageFullName);
                if (assetsInputStream != null) {
                    bitmap = BitmapFactory.decodeStream(assetsInputStream);
                }
            }
            catch (IOException e) {
            }
            finally {
                if (assetsInputStream != null) {
                    assetsInputStream.close();
                    assetsInputStream = null;
                }
            }

            if (bitmap != null) return bitmap;
        }

        for (int i = 0; i < imageFolderCount; i++) {
            String imageFullName = imageFolders[i] + "/" + imageName;
            try {
                // Relative paths here resolve against the process working directory, not against
                // assets.
                File file = new File(imageFullName);
                if (file.exists()) {
                    bitmap = BitmapFactory.decodeFile(imageFullName);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (bitmap != null) return bitmap;
        }

        return bitmap;
    }

    public static Bitmap lut8BitmapForLutSourceFile(String lutSourceFilePath) {

        return ZYNativeLib.lut8BitmapOfLutSrcFile(lutSourceFilePath);
    }

    public static boolean isLutValidWithFileName(String lutFileName) {

        return ZYNativeLib.isLutFileValidWithName(lutFileName);
    }

    /**
     * Goes through three sources in order: a file-system path, then packaged image resources, then
     * assets. The IOExceptions thrown when the class is not initialized are caught here, so an
     * uninitialized call prints stack traces and returns null instead of throwing.
     */
    public static Bitmap getBitmap(String imageName) {

        Bitmap bitmap = null;
        try 	{
            File file = new File(imageName);
            if (file.exists()) {
                bitmap = BitmapFactory.decodeFile(imageName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (bitmap != null) return bitmap;

        try {
            bitmap = getResBitmap(imageName);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (bitmap != null) return bitmap;

        try {
            bitmap = getAssetBitmap(imageName);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Reports a failure only after all three sources have been tried.
        if (bitmap == null) {
            pprintln("ResourcesUtils", "---------- get image: " + imageName + " failed!");
        }

        return bitmap;
    }

    public static int getDPI() {
        if (mContext != null) {
            return mContext.getResources().getDisplayMetrics().densityDpi;
        }

        // Without a context it returns 160, the Android baseline density.
        return 160;
    }

    /**
     * Decodes the bytes with oldCharset and re-encodes them with newCharset; an unsupported
     * charset name gives null.
     */
    public static byte[] conversionEncoding(byte[] bytes, String oldCharset, String newCharset) {
        byte[] resultBytes = null;
        try {
            resultBytes = new String(bytes, oldCharset).getBytes(newCharset);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return resultBytes;
    }

    /**
     * A name starting with '/' is read from the file system; any other name is read from assets,
     * then from each registered asset subfolder. Lines are joined with "\n", so the result always
     * ends with a newline and "\r\n" line endings become "\n".
     */
    public static String readTextFile(String fileName) {

        // An empty or null name, or an uninitialized class, gives null rather than an exception.
        if (mContext == null || TextUtils.isEmpty(fileName)) {
            return null;
        }

        String content = null;
        InputStream inputStream = null;

        try {

            if (fileName.charAt(0) == '/') {
                inputStream = new FileInputStream(fileName);
            }
            else {
                inputStream = mContext.getAssets().open(fileName);
            }

            InputStreamReader inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

            String line;
            StringBuffer stringBuffer = new StringBuffer("");
            // a read error keeps whatever was read so far
            try {
                while ((line = bufferedReader.readLine()) != null) {
                    stringBuffer.append(line);
                    stringBuffer.append("\n");
                }
            }
            catch (IOException e) {
                e.printStackTrace();
            }

            // Content stays null only when opening failed; an empty file gives "", which skips the
            // subfolder search.
            content = stringBuffer.toString();
        }
        catch (UnsupportedEncodingException e) { }
        catch (FileNotFoundException e) { }
        catch (IOException e) {
            e.printStackTrace();
        }
        finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
                inputStream = null;
            }
        }

        // Absolute paths are not retried inside the asset subfolders.
        if (content != null || fileName.charAt(0) == '/') return content;

        for (int i = 0; i < imageFolderCount; i++) {
            String fullName = imageFolders[i] + "/" + fileName;

            try {
                inputStream = mContext.getAssets().open(fullName);
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String line;
                StringBuffer stringBuffer = new StringBuffer("");
                try {
                    while ((line = bufferedReader.readLine()) != null) {
                        stringBuffer.append(line);
                        stringBuffer.append("\n");
                    }
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
                content = stringBuffer.toString();
            }
            catch (UnsupportedEncodingException e){ }
            catch (FileNotFoundException e){ }
            catch (IOException e) {
                e.printStackTrace();
            }
            finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                    }
                    inputStream = null;
                }
            }

            if (content != null) return content;
        }

        return null;
    }

    /**
     * Writes JPEG at quality 90 and returns what compress reports; an IOException while opening or
     * writing the file gives false.
     */
    public static boolean saveJpgBitmapToPath(Bitmap bitmap, String filePath) {

        boolean result = false;
        File file = new File(filePath);
        FileOutputStream fileOutputStream;
        try {
            fileOutputStream = new FileOutputStream(file);
            result = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        if (result) return true;

        return false;
    }

    public static boolean savePngBitmapToPath(Bitmap bitmap, String filePath) {

        boolean result = false;
        File file = new File(filePath);
        FileOutputStream fileOutputStream;
        try {
            fileOutputStream = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 100 does not change the output.
            result = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        if (result) return true;

        return false;
    }

    /**
     * The pattern allows zero or more digits, so "" and "007" both match but "-1" and "1.5" do
     * not.
     */
    public static boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        if (!pattern.matcher(str).matches()) {
            return false;
        }
        return true;
    }

    public static void addGlobalSearchPath(String fontPath) {
        // A null path is ignored and not passed to native code.
        if (fontPath != null) {
            ZYNativeLib.ZYNativeAddGlobalSearchPath(fontPath);
        }
    }

    public static AssetFileDescriptor getAssetsFileDescriptor(String assetsFile) {
        if (mContext == null || TextUtils.isEmpty(assetsFile)) {
            return null;
        }
        int len = assetsFile.length();
        // A name ending in '/' is treated as a directory and rejected with an exception rather
        // than a null return.
        if (assetsFile.charAt(len - 1) == '/') {
            throw new RuntimeException("getAssetsDescriptor invalide path: " + assetsFile);
        }
        AssetFileDescriptor assetFileDescriptor;
        try {
            // openFd works only on assets stored uncompressed in the APK; any failure, including a
            // missing or compressed asset, returns null.
            assetFileDescriptor = mContext.getAssets().openFd(assetsFile);
        } catch (Exception e) {
            e.printStackTrace();
            assetFileDescriptor = null;
        }
        return assetFileDescriptor;
    }

    private static byte[] getPixels(Bitmap image) {
        if (image == null) {
            return null;
        }

        // 4 bytes per pixel
        int width = image.getWidth();
        // The buffer size assumes 4 bytes per pixel, for example 100x50 gives 20000 bytes;
        // copyPixelsToBuffer throws if the bitmap needs more room than this.
        byte[] pixels = new byte[image.getHeight() * width * 4];

        // change byteOrder
        ByteBuffer buf = ByteBuffer.wrap(pixels);
        buf.order(ByteOrder.nativeOrder());
        image.copyPixelsToBuffer(buf);

        return pixels;
    }

    /**
     * When installed, it receives all pprintln and expprint output instead of Logcat.
     */
    public interface LibDebugCallback {

        public void printMsg(String msg);
    }

    public static void setEnablePrint(boolean enable) {
        LibDebugPrintEnable = enable;
        // Turns printing on or off in both the Java and the native code together.
        ZYNativeLib.ZYSetEnablePrint(enable);
    }

    public static void setDebugCallback(LibDebugCallback callback) {
        mDebugCallback = callback;
    }

    /**
     * Sends "tag: msg" to the callback when one is set, otherwise logs at debug level; nothing is
     * printed while printing is turned off.
     */
    public static void pprintln(String tag, String msg) {
        if (LibDebugPrintEnable) {
            if (mDebugCallback != null) {
                mDebugCallback.printMsg(tag + ": " + msg);
            } else {
                Log.d(tag, msg);
            }
        }
    }

    /**
     * Ignores the print switch, so it always prints, and it falls back to Logcat at error level
     * instead of debug.
     */
    public static void expprint(String tag, String msg) {
        if (mDebugCallback != null) {
            mDebugCallback.printMsg(tag + ": " + msg);
        } else {
            Log.e(tag, msg);
        }
    }

    /**
     * Caches the result of the font search; a null result is not treated as cached, so the search
     * runs again on the next call.
     */
    private static String _systemDefaultFontName = null;

    public void setDefaultFontName(String fontName) {
        ZYNativeLib.ZYSetSystemDefaultFontName(fontName);
    }

    /**
     * A name containing "DroidSansFallback" is chosen at once, even if a larger font was already
     * seen. Otherwise the largest non-emoji file wins: with files of 2, 9 (emoji) and 5 MB, the 5
     * MB file is chosen.
     */
    private static String getSystemDefaultFontName() {

        String fontName = null;
        if (_systemDefaultFontName != null) {
            fontName = _systemDefaultFontName;
        }
        else {
            String[] fontNames = getSystemFontNames();
            if (fontNames != null) {
                long fileLength = 0;
                for (int i = 0; i < fontNames.length; i++) {
                    String name = fontNames[i];
                    if (name.contains("DroidSansFallback")) {
                        File file = new File(name);
                        fontName = file.getAbsolutePath();
                        break;
                    }

                    if (name.toLowerCase().contains("emoji")) {
                        continue;
                    }

                    // otherwise pick the largest non-emoji font file
                    File file = new File(name);
                    if (file.exists() && file.length() > fileLength) {
                        fontName = file.getAbsolutePath();
                        fileLength = file.length();
                    }
                }
            }

            _systemDefaultFontName = fontName;
        }

        return fontName;
    }

    private static String[] getSystemFontNames() {

        String[] fontNameArray = null;
        // Builds the path from the system root directory, usually /system, so results are full
        // paths under its fonts folder.
        String systemDirPath = Environment.getRootDirectory() + "/fonts";
        File systemDir = new File(systemDirPath);
        if (!systemDir.exists()) {
            return null;
        }

        String fileNames[] = systemDir.list();
        // Returns null when the directory cannot be listed or is empty, just as it does when the
        // directory does not exist.
        if (fileNames != null && fileNames.length > 0) {
            fontNameArray = new String[fileNames.length];
            for (int i = 0; i < fileNames.length; i++) {
                fontNameArray[i] = new StringBuilder()
                        .append(systemDirPath)
                        .append("/")
                        .append(fileNames[i])
                        .toString();
            }
        }

        return fontNameArray;
    }

    private static void debugBitmap(Bitmap bitmap) {
        // Logs the bitmap size, then sends the same pair of calls to native code as
        // debugImagePixels.
        pprintln("ResourcesUtils", "debug bitmap[" + bitmap.getWidth() + "x" + bitmap.getHeight() + "]...");
        ZYNativeLib.nodeProjectionSetInputDebug(1L, false);
        ZYNativeLib.nodeProjectionSetOutputDebug(1L, false);
    }

    private static void debugImagePixels(byte[] pixels, int width, int height) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(pixels);
        //读取buffer里的数据之前，需要调用rewind方法
        byteBuffer.rewind();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The byte array must hold at least width*height*4 bytes in the ARGB_8888 pixel layout, or
        // copyPixelsFromBuffer throws.
        bitmap.copyPixelsFromBuffer(byteBuffer);

        pprintln("ResourcesUtils", "debug pixels[" + width + "x" + height + "]...");
        ZYNativeLib.nodeProjectionSetInputDebug(1L, false);
        ZYNativeLib.nodeProjectionSetOutputDebug(1L, false);
    }
}
