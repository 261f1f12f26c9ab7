/*
 * Stand-in for skin-support (skin.support.app.SkinCardViewInflater; not served from Maven Central), written from the calls of
 * com.dorratec.component.util.SkinResources. It has the default skin only: it makes no view skinnable.
 */
package skin.support.app;

public class SkinCardViewInflater implements skin.support.app.SkinLayoutInflater {
}
