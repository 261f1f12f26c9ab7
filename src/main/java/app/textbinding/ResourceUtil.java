/*
 * Static pass-throughs to StringResources. Each pair of methods (getString and getText,
 * formatString and getFormattedString, getStringArray and readStringArray) makes the same call.
 */
package app.textbinding;

import android.content.res.Resources;

import skin.support.widget.text.StringResources;

/**
 * The app's texts, read through {@link StringResources}, so that language files loaded at run time
 * replace the built-in ones.
 */
public final class ResourceUtil {

    /**
     * Private, so this holder class is never instantiated.
     */
    private ResourceUtil() {
    }

    public static String getString(Resources res, int id) {
        return StringResources.getString(res, id);
    }

    public static CharSequence getText(Resources res, int id) {
        // Returns the String from StringResources, which is also a CharSequence.
        return StringResources.getString(res, id);
    }

    public static String formatString(Resources res, int id, Object... formatArgs) {
        // The format arguments are passed to StringResources unchanged.
        return StringResources.getString(res, id, formatArgs);
    }

    public static String getFormattedString(Resources res, int id, Object... formatArgs) {
        return StringResources.getString(res, id, formatArgs);
    }

    public static String[] getStringArray(Resources res, int id) {
        return StringResources.getStringArray(res, id);
    }

    public static String[] readStringArray(Resources res, int id) {
        return StringResources.getStringArray(res, id);
    }
}
