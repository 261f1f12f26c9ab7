/*
 * Exposes the shared binding ids under constant-style names as aliases of the inherited fields.
 */
package bindingvars;

/** The app's binding variable ids (com.dorratec.remote.BR), with the constant-style names some bindings use. */
public class BindingVariables extends com.dorratec.remote.BR {
    public static final int ALL = _all;
    public static final int LIGHT_THEME = lightTheme;
    public static final int LISTENER = listener;
    public static final int VIEW_MODEL = viewModel;
}
