/*
 * Stand-in for skin-support (skin.support.utils.SkinPreference; not served from Maven Central), written from the calls of
 * com.dorratec.component.util.SkinResources. It has the default skin only: it keeps the chosen skin name for the running app.
 */
package skin.support.utils;

public class SkinPreference {

    private static final SkinPreference INSTANCE = new SkinPreference();

    private String skinName = "";
    private String pendingSkinName = "";

    public static SkinPreference getInstance() {
        return INSTANCE;
    }

    public SkinPreference setSkinName(String skinName) {
        pendingSkinName = skinName;
        return this;
    }

    public String getSkinName() {
        return skinName;
    }

    public void commitEditor() {
        skinName = pendingSkinName;
    }
}
