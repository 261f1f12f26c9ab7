/*
 * Stand-in for skin-support (skin.support.content.res.SkinCompatResources; not served from Maven Central), written from the calls of
 * com.dorratec.component.util.SkinResources. It has the default skin only: every resource is the app's own.
 */
package skin.support.content.res;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

public class SkinCompatResources {

    private static final SkinCompatResources INSTANCE = new SkinCompatResources();

    public static SkinCompatResources getInstance() {
        return INSTANCE;
    }

    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }

    public boolean isDefaultSkin() {
        return true;
    }

    /**
     * The id comes back unchanged here; the library looks up the same-named resource in the loaded
     * skin package.
     */
    public int getTargetResId(Context context, int resId) {
        return resId;
    }
}
