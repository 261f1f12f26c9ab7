/*
 * Stand-in for skin-support (skin.support.widget.SkinCompatSupportable; not served from Maven Central), written from the calls of
 * com.dorratec.component.util.SkinResources. It has the default skin only: a screen that can take a new skin.
 */
package skin.support.widget;

public interface SkinCompatSupportable {
    void applySkin();
}
