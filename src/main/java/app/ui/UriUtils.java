package app.ui;

import android.content.ContentResolver;
import android.net.Uri;
import android.text.TextUtils;

public class UriUtils {

    public static boolean isContentUri(String uri) {
        if (TextUtils.isEmpty(uri)) {
            return false;
        }
        return uri.startsWith(ContentResolver.SCHEME_CONTENT + "://");
    }

    public static boolean isNotHttpUri(Uri uri) {
        if (uri == null) {
            return false;
        }
        // Anything starting with "http" counts, including "https". A null uri returns false.
        return !uri.toString().startsWith("http");
    }
}
