/*
 * Stand-in for skin-support (skin.support.design.app.SkinMaterialViewInflater; not served from Maven Central), written from the calls of
 * com.dorratec.component.util.SkinResources. It has the default skin only: it makes no view skinnable.
 */
package skin.support.design.app;

public class SkinMaterialViewInflater implements skin.support.app.SkinLayoutInflater {
}
