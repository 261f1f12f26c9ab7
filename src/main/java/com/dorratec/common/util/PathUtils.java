package com.dorratec.common.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.dorratec.common.ContextProvider;

import java.io.File;

/**
 * Paths, uris and urls under the names the media and upload code use; file work is {@link Files}'.
 */
public class PathUtils extends Files {

    protected PathUtils() {
    }

    public static boolean isValid(String path) {
        return path != null && !path.trim().isEmpty();
    }

    /** A content or file uri such as "content://media/1"; a plain path is none. */
    public static boolean isUri(String path) {
        return isValid(path) && path.contains("://");
    }

    public static boolean isLocalFile(String path) {
        return isValid(path) && !isUri(path) && new File(path).isFile();
    }

    /** A local file that can be read, or a uri. */
    public static boolean isAccessible(String path) {
        return isUri(path) || (isLocalFile(path) && new File(path).canRead());
    }

    public static String getExtension(String path) {
        return getSuffix(path);
    }

    public static String getExtension(Uri uri) {
        String path = uri.getLastPathSegment();
        return path == null ? "" : getSuffix(path);
    }

    /** The file name at the end of a url, without its query: "http://h/a/b.apk?x=1" gives "b.apk". */
    public static String getFileNameFromUrl(String url) {
        String path = Uri.parse(url).getPath();
        return getName(path == null ? url : path);
    }

    public static boolean createDirs(String dirPath) {
        return mkdirs(dirPath);
    }

    public static Uri getFileUri(Context context, String path) {
        return toProviderUri(context, path);
    }

    /**
     * The size in bytes of a picked file (content uri) or a file uri; -1 when it is unknown.
     */
    public static long getFileSize(Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new File(uri.getPath()).length();
        }
        ContentResolver resolver = ContextProvider.get().getContext().getContentResolver();
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.SIZE}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getLong(0);
            }
        }
        return -1;
    }
}
