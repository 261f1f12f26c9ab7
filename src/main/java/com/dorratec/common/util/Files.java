/*
 * Static helpers on java.io.File. A null path gives false or null in exist, delete and getPath
 * instead of throwing. delete and getFileSize walk folders recursively.
 */
package com.dorratec.common.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * File checks, sizes, names and deletes on local paths, and the app's content uri for a file
 * (FileProvider authority {@code <package>.fileprovider}).
 */
public class Files {

    protected Files() {
    }

    public static boolean exist(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean exitsByAbsolutePath(String absolutePath) {
        return exist(absolutePath);
    }

    public static boolean mkdirs(String dirPath) {
        File dir = new File(dirPath);
        // True if the folder was already there or is made now. False when a plain file already
        // holds the path.
        return dir.isDirectory() || dir.mkdirs();
    }

    public static boolean delete(String path) {
        return path != null && delete(new File(path));
    }

    /**
     * Deletes the file, or the folder with all it holds.
     */
    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        // listFiles is null for a plain file, so only folders recurse. Children go first because
        // File.delete removes only empty folders. A child that stays makes the final delete return
        // false.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    /**
     * The size of the file, or of all files in the folder, in bytes; 0 when there is none.
     */
    public static long getFileSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        // A plain file gives its length, and a folder sums its contents, so an empty folder is 0.
        // Example: files of 10 and 20 bytes inside a subfolder give 30.
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getFileSize(child);
        }
        return size;
    }

    /** The last part of the path: "a/b/c.jpg" gives "c.jpg". */
    public static String getName(String path) {
        // A path with no slash gives the whole path: lastIndexOf returns -1, so the substring
        // starts at 0.
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** The extension without its dot: "a/b/c.jpg" gives "jpg"; "" when the name has none. */
    public static String getSuffix(String path) {
        String name = getName(path);
        int dot = name.lastIndexOf('.');
        // Only the last dot counts: "a.tar.gz" gives "gz", and ".nomedia" gives "nomedia".
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    public static boolean isVideo(String path) {
        // Lowercased first, so "clip.MP4" is looked up as "mp4".
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getSuffix(path).toLowerCase());
        return type != null && type.startsWith("video/");
    }

    public static Uri toProviderUri(Context context, String path) {
        // The authority must match the provider declared in the manifest. A file outside that
        // provider's configured paths makes getUriForFile throw IllegalArgumentException.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
    }

    /**
     * The file path of a picked file: the path of a file uri, or the data column of a content uri.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        // try-with-resources closes the cursor. A null cursor, no rows, or a missing data column
        // (caught as IllegalArgumentException) all end in null.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return null;
    }
}
