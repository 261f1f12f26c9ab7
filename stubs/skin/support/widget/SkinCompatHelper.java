/*
 * Stand-in for skin-support (skin.support.widget.SkinCompatHelper; not served from Maven Central), written from the calls of
 * com.dorratec.component.util.SkinResources. It has the default skin only: an app resource can be skinned, any other id (none, or the framework's) can't.
 */
package skin.support.widget;

public class SkinCompatHelper {

    /**
     * The id when a skin may replace it (an app resource, package 0x7f), else 0.
     */
    public static int checkResourceId(int resId) {
        return (resId >>> 24) == 0x7f ? resId : 0;
    }
}
