/*
 * Maps an agreement URL to a file URL, preferring a copy in the Storages URI directory over the
 * bundled asset of the same derived name.
 */
package com.dorratec.account.utils;

import androidx.annotation.NonNull;

import com.dorratec.common.util.Files;
import com.dorratec.common.util.Storages;

import java.io.File;

public class AgreementUtils {
    public static final String URL_PREFIX_OF_BUILT_IN_FILE = "file:///android_asset/";
    public static final String URL_PREFIX_OF_LOCAL_FILE = "file://";

    private static final String SUFFIX_HTML = ".html";

    public static String getLocalUrl(String url) {
        // build-in html
        String fileName = getFileName(url);
        File file = new File(Storages.getUriDir().getAbsolutePath(), fileName);
        if (Files.exist(file.getPath())) {

            // local html: use first
            return URL_PREFIX_OF_LOCAL_FILE + file;
        }
        // Falls back to the asset path without checking that such an asset exists.
        return URL_PREFIX_OF_BUILT_IN_FILE + fileName;
    }

    @NonNull
    private static String getFileName(String url) {
        // Takes the text after the first "com/", turns slashes into underscores and adds .html if
        // missing; e.g. "x.com/a/b" gives "a_b.html". Without "com/", indexOf is -1, so the URL is
        // kept from index 3.
        return url.substring(url.indexOf("com/") + 4).replace("/", "_")
                + (url.endsWith(SUFFIX_HTML) ? "" : SUFFIX_HTML);
    }
}
