// Stand-in for the androidx.databinding runtime (not served by any registry), written from its callers.
package androidx.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

/** Conversions that bindings apply to expression values. */
public class Converters {
    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}
