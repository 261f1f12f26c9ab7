/*
 * Stand-in for skin-support (skin.support.utils.Slog; not served from Maven Central), written from the calls of
 * com.dorratec.component.util.SkinResources. It has the default skin only: this is only its debug switch.
 */
package skin.support.utils;

public class Slog {
    public static boolean DEBUG = false;
}
