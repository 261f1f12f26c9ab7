/*
 * Stand-in for skin-support (skin.support.constraint.app.SkinConstraintViewInflater; not served from Maven Central), written from the calls of
 * com.dorratec.component.util.SkinResources. It has the default skin only: it makes no view skinnable.
 */
package skin.support.constraint.app;

public class SkinConstraintViewInflater implements skin.support.app.SkinLayoutInflater {
}
