/*
 * Stand-in for skin-support (skin.support.SkinCompatManager; not served from Maven Central), written from the calls of
 * com.dorratec.component.util.SkinResources. It has the default skin only: no skin package can be loaded, so views keep the app's own resources.
 */
package skin.support;

import android.app.Application;

import skin.support.app.SkinLayoutInflater;
import skin.support.utils.SkinPreference;

public class SkinCompatManager {

    public interface SkinLoaderListener {
        void onStart();

        void onSuccess();

        void onFailed(String errMsg);
    }

    private static volatile SkinCompatManager sInstance;

    /**
     * The application argument is not used here, while the library's withoutActivity sets itself
     * up with it.
     */
    public static SkinCompatManager withoutActivity(Application application) {
        return getInstance();
    }

    public static SkinCompatManager getInstance() {
        if (sInstance == null) {
            synchronized (SkinCompatManager.class) {
                if (sInstance == null) {
                    sInstance = new SkinCompatManager();
                }
            }
        }
        return sInstance;
    }

    /** The default skin has nothing to inflate differently; the inflater is not kept. */
    public SkinCompatManager addInflater(SkinLayoutInflater inflater) {
        return this;
    }

    public SkinCompatManager setSkinStatusBarColorEnable(boolean enable) {
        return this;
    }

    public SkinCompatManager setSkinAllActivityEnable(boolean enable) {
        return this;
    }

    /**
     * Loads the skin saved in the preferences; only the default skin (no name) exists.
     */
    public void loadSkin() {
        loadSkin(SkinPreference.getInstance().getSkinName(), null, 0);
    }

    /**
     * The default skin (an empty name) loads at once; any other name fails, as no skin package is
     * there.
     */
    public void loadSkin(String skinName, SkinLoaderListener listener, int strategy) {
        // Here the listener is called at once on the caller's thread and the strategy is never
        // read; the library loads a skin in a background task, picks its loader by strategy and
        // reports back afterwards.
        if (listener != null) {
            listener.onStart();
        }
        if (skinName == null || skinName.isEmpty()) {
            restoreDefaultTheme();
            if (listener != null) {
                listener.onSuccess();
            }
        } else if (listener != null) {
            listener.onFailed("skin not found: " + skinName);
        }
    }

    public void restoreDefaultTheme() {
        SkinPreference.getInstance().setSkinName("").commitEditor();
    }
}
