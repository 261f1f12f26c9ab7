/*
 * Stand-in for skin-support (skin.support.app.SkinLayoutInflater; not served from Maven Central), written from the calls of
 * com.dorratec.component.util.SkinResources. It has the default skin only: the views that an inflater would make skinnable are inflated as they are.
 */
package skin.support.app;

/**
 * Declares no methods, while the library's interface has createView, through which an inflater
 * makes its skinnable views.
 */
public interface SkinLayoutInflater {
}
