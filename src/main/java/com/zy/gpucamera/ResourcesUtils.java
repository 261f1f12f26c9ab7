/*
 * Keeps one process-wide set of static state, set up by InitResourcesUtils, that the other helpers
 * read: the application Context, package name, APK path, a table of Android resource types and a
 * list of asset subfolders. Image and text lookups try several places in a fixed order (plain file
 * path, resource name or numeric id, the asset root, then each registered asset subfolder) and
 * return null rather than throwing when nothing matches. Asset subfolders, search paths, the font
 * name and the print switch are also passed to native code through ZYNativeLib, so both sides
 * share the same settings. Log output goes to a settable callback or to Logcat. close clears the
 * context so a later InitResourcesUtils runs its setup again.
 */
package com.zy.gpucamera;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/***************************************************************************
 * ResourcesUtils 类，用来读取apk内的资源文件
 **************************************************************************/
public class ResourcesUtils {
    // Loads the 'gpucamera_native' library when the class is initialized.
    static {
        System.loadLibrary("gpucamera_native");
    }

    /**
     * True once the type table is filled and the native context is set; close resets it so
     * InitResourcesUtils repeats that setup.
     */
    private static boolean isInitlized = false;
    private static Context mContext = null;
    /**
     * Asset subfolders searched after the asset root by getAssetBitmap and readTextFile; only the
     * first imageFolderCount slots are in use, with room for 20.
     */
    private static int imageFolderCount = 0;
    private static String[] imageFolders = new String[20];
    private static String mPackageName = null;
    private static String mApkPath = null;
    private static LibDebugCallback mDebugCallback = null;
    /**
     * Gates println and pprintln only, not expprint; changed through setEnablePrint, which also
     * forwards the value to native code.
     */
    private static boolean LibDebugPrintEnable = true;

    public interface LibDebugCallback {
        void printMsg(String text);
    }

    /**
     * Android resource type names tried by getImageResId and getResId; slots 0 to 15 hold the
     * defaults set in InitResourcesUtils, later slots hold types added by addResFolder, up to 30
     * in all.
     */
    private static int resFolderCount = 0;
    private static String[] resFolders= new String[30];

    /**
     * Null paths are ignored; any other path is passed to the native layer and not recorded on the
     * Java side.
     */
    public static void addGlobalSearchPath(String path){
        if(path != null){
            ZYNativeLib.ZYNativeAddGlobalSearchPath(path);
        }
    }
    /**
     * An instance method, unlike the rest of the class, so it needs a ResourcesUtils object; it
     * only forwards the name to native code.
     */
    public void setDefaultFontName(String fontname){
        ZYNativeLib.ZYSetSystemDefaultFontName(fontname);
    }

    /**
     * The context is replaced on every non-null call, but the type table, package name, APK path
     * and native context are set only on the first call after class load or after close. After
     * close this rebuilds only the 16 default types and sets resFolderCount back to 16, so types
     * added through addResFolder are dropped.
     */
    public static void InitResourcesUtils(Context context){
        if(context == null)
            return;
        mContext = context;
        if(!isInitlized) {
            imageFolderCount = 0;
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

            ZYNativeLib.ZYSetNativeContext(context, context.getAssets());
            isInitlized = true;
        }
    }
    private static String getPackageName(){
        return mPackageName;
    }
    private static String getAssetsPath(){
        return mApkPath;
    }
    /**
     * Falls back to DisplayMetrics.DENSITY_DEFAULT (160) while no context is set, so it can be
     * called before initialization.
     */
    public static int getDPI() {
        if(mContext != null){
            Resources res = mContext.getResources();
            DisplayMetrics dm = res.getDisplayMetrics();
            return dm.densityDpi;
        }
        return DisplayMetrics.DENSITY_DEFAULT;
    }
    /**
     * Decodes the bytes with charset code and re-encodes them with code2; an unknown charset name
     * is printed and null is returned, so callers must handle null.
     */
    public static byte[] conversionEncoding(byte[] text, String code, String code2) {
        byte[] res = null;
        try {
            res = new String(text, code).getBytes(code2);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return res;
    }

    // add a sub folder of assets to search images in, names are then looked up as {folder}/name
    public static boolean addAssetImageFolder(String folderName) {
        // The capacity check comes before the duplicate check, so once 20 folders are held even an
        // already registered name returns false.
        if (imageFolderCount >= 20 || folderName == null) {
            return false;
        }
        for (int i = 0; i < imageFolderCount; i++) {
            // A duplicate counts as success and is not passed to native code a second time.
            if (imageFolders[i].equals(folderName)) {
                return true;
            }
        }
        imageFolders[imageFolderCount] = folderName;
        imageFolderCount ++;
        ZYNativeLib.ZYNativeAddAssetsSubFolder(folderName);
        return true;
    }

    // add folder here, to search how to find layout id etc.
    public static boolean addResFolder(String resFolder) {
        // Same order of checks as addAssetImageFolder: a full table or null gives false, a
        // duplicate gives true without adding anything.
        if (resFolderCount >= 30 || resFolder == null) {
            return false;
        }
        for (int i = 0; i < resFolderCount; i++) {
            if (resFolders[i].equals(resFolder)) {
                return true;
            }
        }
        resFolders[resFolderCount] = resFolder;
        resFolderCount ++;
        return true;
    }

    /**
     * Returns null for a null name and throws only when the class is not initialized. Open and
     * decode failures are swallowed so the next location is tried, but an IOException from closing
     * a stream propagates.
     */
    public static Bitmap getAssetBitmap(String imagename) throws IOException {
        if(imagename == null){
            return null;
        }
        if(mContext == null){
            throw new IOException("getAssetBitmap failed! ResourcesUtils not initlized!");
        }
        Bitmap bitmap = null;
        InputStream mInputStream = null;
        try {
            // check at first
            mInputStream = mContext.getAssets().open(imagename);
            if (mInputStream != null) {
                bitmap = BitmapFactory.decodeStream(mInputStream);
            }
        } catch (IOException e) {
        } finally {
            if (mInputStream != null) {
                mInputStream.close();
                mInputStream = null;
            }
        }

        // check in asset folder
        for (int i = 0; bitmap == null && i < imageFolderCount; i++) {
            String name = imageFolders[i] + "/" + imagename;
            try {
                mInputStream = mContext.getAssets().open(name);
                if (mInputStream != null) {
                    bitmap = BitmapFactory.decodeStream(mInputStream);
                }
            } catch (IOException e) {
            } finally {
                if (mInputStream != null) {
                    mInputStream.close();
                    mInputStream = null;
                }
            }
        }

        // check if same name file exist
        for (int i = 0; bitmap == null && i < imageFolderCount; i++) {
            String name = imageFolders[i] + "/" + imagename;
            try {
                File file = new File(name);
                if (file.exists()) {
                    bitmap = BitmapFactory.decodeFile(name);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return bitmap;
    }

    /**
     * The name goes through getImageResId, so either a resource name or a digit-only id string
     * works; a lookup result of 0 means not found and gives null.
     */
    public static Bitmap getResBitmap(String name) throws IOException {
        if(name == null){
            return null;
        }
        if(mContext == null){
            throw new IOException("getResBitmap failed! ResourcesUtils not initlized!");
        }
        int resId = getImageResId(mContext, name);
        if(resId == 0){
            return null;
        }

        Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), resId);
        return bitmap;
    }

    public static Bitmap getResBitmapById(int resId) {
        if(resId == 0){
            return null;
        }
        // Unlike getResBitmap, a missing context here throws NullPointerException instead of
        // IOException.
        Objects.requireNonNull(mContext, "getResBitmap failed! ResourcesUtils not initlized!");

        Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), resId);
        return bitmap;
    }

    /**
     * Tries a file path, then a resource name or id, then assets, stopping at the first bitmap.
     * Each step's exception is printed and the next step is tried, so a null name or a missing
     * context ends in null plus a failure log line.
     */
    public static Bitmap getBitmap(String name) {

        Bitmap bitmap = null;
        // check if file exist
        try {
            File file = new File(name);
            if (file.exists()) {
                bitmap = BitmapFactory.decodeFile(name);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (bitmap == null) {
            try {
                bitmap = getResBitmap(name);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (bitmap == null) {
            try {
                bitmap = getAssetBitmap(name);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (bitmap == null) {
            pprintln("ResourcesUtils", "---------- get image: " + name + " failed!");
        }

        return bitmap;
    }

    // name: res name/res id/file/assets file
    public static boolean isImageExist(String name) {
        if(mContext == null)
            throw new IllegalStateException("isImageExist failed! ResourcesUtils not initlized!");
        // Decodes the whole image just to test for it, so it costs as much as loading it.
        return getBitmap(name) != null;
    }
    // name: res name/res id/file/assets file
    public static boolean isFileExist(String name, boolean needExistImageFile) {

        // check if file exist
        try {
            File file = new File(name);
            if (file.exists()) {
                // is dir
                if (!needExistImageFile && file.isDirectory()) {
                    return false;
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(mContext == null)
            throw new IllegalStateException("isFileExist failed! ResourcesUtils not initlized!");

        int resId = getImageResId(mContext, name);
        if (resId != 0) {
            return true;
        }

        InputStream mInputStream = null;
        try {
            // check at first
            mInputStream = mContext.getAssets().open(name);
            if (mInputStream != null) {
                return true;
            } else {
                return false;
            }
        } catch (FileNotFoundException e) {
        } catch (IOException e) {
        }finally {
            if(mInputStream != null){
                try {
                    mInputStream.close();
                } catch (IOException e) {
                }
            }
        }
        return false;
    }

    // id
    public static boolean isNumeric(String str) {
        // The pattern also matches the empty string, so "" counts as numeric and the callers then
        // hit NumberFormatException and return 0; a null str throws NullPointerException.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }
    /**
     * Calls InitResourcesUtils with the given context first, which replaces the stored context.
     * Searches from the last type down to index 12, so types added by addResFolder come first,
     * then mipmap, drawable, raw and font; the types below index 12 are skipped. If no type
     * matches, a digit-only name is parsed as the id itself, while digits too large for an int
     * give 0.
     */
    public static int getImageResId(Context mContext,String name){
        InitResourcesUtils(mContext);
        int id = 0;
        // only search the folders from "font" on
        for (int i = (resFolderCount-1); i >= 12; i--) {
            id = getIdentifierByType(mContext, name, resFolders[i]);
            if (id != 0) {
                return id;
            }
        }
        if (id == 0 && isNumeric(name)) {
            try {
                return Integer.parseInt(name);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return id;
    }
    /**
     * Like getImageResId but walks the resFolders array from index 0 (color first), so a name
     * defined under several types resolves to the earliest type in the table.
     */
    public static int getResId(Context context, String name) {
        InitResourcesUtils(context);
        int id = 0;
        for (String resFolder : resFolders) {
            id = getIdentifierByType(context, name, resFolder);
            if (id != 0) {
                return id;
            }
        }
        if (id == 0 && isNumeric(name)) {
            try {
                return Integer.parseInt(name);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return id;
    }

    public static int getId(Context context, String name) {
        return getIdentifierByType(context, name, "id");
    }

    public static int getLayoutId(Context context, String name) {
        return getIdentifierByType(context, name, "layout");
    }

    public static int getStringId(Context context, String name) {
        return getIdentifierByType(context, name, "string");
    }

    public static int getDrawableId(Context context, String name) {
        return getIdentifierByType(context, name, "drawable");
    }

    public static int getMipmapId(Context context, String name) {
        return getIdentifierByType(context, name, "mipmap");
    }

    public static int getColorId(Context context, String name) {
        return getIdentifierByType(context, name, "color");
    }

    public static int getDimenId(Context context, String name) {
        return getIdentifierByType(context, name, "dimen");
    }

    public static int getAttrId(Context context, String name) {
        return getIdentifierByType(context, name, "attr");
    }

    public static int getStyleId(Context context, String name) {
        return getIdentifierByType(context, name, "style");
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

    public static int getBoolId(Context context, String name) {
        return getIdentifierByType(context, name, "bool");
    }

    public static int getFontId(Context context, String name) {
        return getIdentifierByType(context, name, "font");
    }

    /**
     * @param name name of resource
     * @param type type of resource, ex: layout, drawable etc...
     * @return the resource id, or 0 if not found
     */
    private static int getIdentifierByType(Context context, String name, String type) {
        // Looks the name up only in the context's own package.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    // 返回系统字体目录下所有文件的完整路径
    private static String[] getSystemFontNames(){
        // Environment.getRootDirectory() is the system partition, so this lists its fonts
        // directory; returns null when the directory is missing or empty.
        String path = Environment.getRootDirectory()+"/fonts";
        File fontdir = new File(path);
        if(!fontdir.exists()){
            return null;
        }
        String[] files = fontdir.list();
        if(files != null && files.length > 0){
            String[] names = new String[files.length];
            for(int i = 0; i < files.length;i++){
                names[i] = path+"/"+files[i];
            }
            return names;
        }
        return null;
    }
    // 将系统最大的字库文件名返回
    private static String getSystemDefaultFontName(){
        // Picks the largest file by byte length; among equal sizes the first one listed wins
        // because the comparison is strict. Returns null when no font file is found.
        String[] names = getSystemFontNames();
        long sizeCompare = 0;
        String fontName = null;

        if(names != null){
            for(int i = 0; i < names.length; i++){
                File file = new File(names[i]);
                if(file.exists() && file.length() > sizeCompare){
                    fontName = file.getAbsolutePath();
                    sizeCompare = file.length();
                }
            }
        }
        return fontName;
    }

    /**
     * A leading '/' means an absolute file path; any other name is read from the assets, first at
     * the root and then in each registered image folder. Every line gets a trailing newline, so a
     * file holding "a\r\nb" comes back as "a\nb\n". Returns null when not initialized, for a null
     * or empty name, and when no location opens.
     */
    public static String readTextFile(String name) {
        if(mContext == null || TextUtils.isEmpty(name)){
            return null;
        }
        InputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;

        try {
            if(name.charAt(0) == '/'){
                inputStream = new FileInputStream(name);
            }else {
                inputStream = mContext.getAssets().open(name);
            }
            inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
            bufferedReader = new BufferedReader(inputStreamReader);
            StringBuffer sb = new StringBuffer("");
            String line;
            // A read error partway through is printed, and the text read up to that point is still
            // returned.
            try {
                while ((line = bufferedReader.readLine()) != null) {
                    sb.append(line);
                    sb.append("\n");
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return sb.toString();
        } catch (UnsupportedEncodingException e) {
        } catch ( FileNotFoundException e) {
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
                inputStream = null;
            }
        }

        // Absolute paths are not retried under the asset subfolders.
        if(name.charAt(0) == '/'){
            return null;
        }

        // 查找下其他目录
        for(int i = 0; i < imageFolderCount; i++){
            String newName = imageFolders[i]+"/"+name;
            try {
                inputStream = mContext.getAssets().open(newName);
                inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
                bufferedReader = new BufferedReader(inputStreamReader);
                StringBuffer sb = new StringBuffer("");
                String line;
                try {
                    while ((line = bufferedReader.readLine()) != null) {
                        sb.append(line);
                        sb.append("\n");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return sb.toString();
            } catch (UnsupportedEncodingException e) {
            } catch ( FileNotFoundException e) {
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                    }
                    inputStream = null;
                }
            }
        }
        return null;
    }


    /**
     * The buffer holds 4 bytes per pixel, as in ARGB_8888, in native byte order; a null bitmap
     * gives null.
     */
    private static byte[] getPixels(Bitmap image) {
        if (image != null) {
            byte[] dst_bytes = new byte[image.getWidth() * image.getHeight() * 4];
            ByteBuffer dst = ByteBuffer.wrap(dst_bytes);
            dst.order(ByteOrder.nativeOrder());
            image.copyPixelsToBuffer(dst);
            return dst_bytes;
        }
        return null;
    }
    /**
     * Expects at least imageWidth * imageHeight * 4 bytes, logs the size and calls the native
     * projection debug switches with 1 and false.
     */
    private static void debugImagePixels(byte[] pixels, int imageWidth, int imageHeight) {
        ByteBuffer src = ByteBuffer.wrap(pixels);
        src.rewind();

        Bitmap image = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
        image.copyPixelsFromBuffer(src);

        ResourcesUtils.pprintln("ResourcesUtils", "debug pixels["+imageWidth+"x"+imageHeight+"]...");
        ZYNativeLib.nodeProjectionSetInputDebug(1, false);
        ZYNativeLib.nodeProjectionSetOutputDebug(1, false);
    }
    private static void debugBitmap(Bitmap image) {
        ResourcesUtils.pprintln("ResourcesUtils", ("debug bitmap["+image.getWidth()+"x"+image.getHeight()+"]..."));
        ZYNativeLib.nodeProjectionSetInputDebug(1, false);
        ZYNativeLib.nodeProjectionSetOutputDebug(1, false);
    }

    public static void setDebugCallback(LibDebugCallback callback){
        mDebugCallback = callback;
    }

    /**
     * Without a callback it falls back to pprintln with the "---" tag, which checks the enable
     * flag again.
     */
    private static void println(String text){
        if(LibDebugPrintEnable){
            if(mDebugCallback != null) {
                mDebugCallback.printMsg(text);
            }else{
                pprintln("---", text);
            }
        }
    }
    /**
     * With a callback the tag and text are joined as "tag: text"; without one they go to Logcat at
     * debug level.
     */
    public static void pprintln(String pre, String text){
        if(LibDebugPrintEnable){
            if(mDebugCallback != null) {
                mDebugCallback.printMsg(pre+": "+text);
            }else{
                Log.d(pre, text);
            }
        }
    }
    /**
     * Error-level counterpart of pprintln that skips the enable flag, so these messages still
     * print after setEnablePrint(false).
     */
    public static void expprint(String pre, String text){
        if(mDebugCallback != null) {
            mDebugCallback.printMsg(pre+": "+text);
        }else{
            Log.e(pre, text);
        }
    }

    public static void setEnablePrint(boolean enable){
        LibDebugPrintEnable = enable;

        ZYNativeLib.ZYSetEnablePrint(enable);
    }

    public static boolean isLutValidWithFileName(String fileName){
        return ZYNativeLib.isLutFileValidWithName(fileName);
    }

    /**
     * The type table, package name and APK path are left as they are, and the next
     * InitResourcesUtils rebuilds the defaults; native state set earlier is not changed here.
     */
    public static void close(){
        mContext = null;
        isInitlized = false;
        imageFolderCount = 0;
    }
}
