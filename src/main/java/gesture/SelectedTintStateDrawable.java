/*
 * Shows one drawable in every state and tints it with a fixed color only while the selected state
 * is present.
 */
package gesture;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public class SelectedTintStateDrawable extends StateListDrawable {

    public int tintColor;

    public SelectedTintStateDrawable(Drawable drawable, int selectedColor) {
        tintColor = selectedColor;
        addState(new int[]{android.R.attr.state_selected}, drawable);
        addState(new int[]{}, drawable);
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    @Override
    public boolean onStateChange(int[] states) {
        boolean isSelected = false;
        for (int state : states) {
            if (state == android.R.attr.state_selected) {
                isSelected = true;
            }
        }

        // SRC_ATOP paints tintColor over the drawable's opaque pixels and keeps its alpha, so the
        // shape stays while its color changes; the filter is cleared again when selection ends.
        if (isSelected) {
            super.setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
        } else {
            super.clearColorFilter();
        }
        return super.onStateChange(states);
    }
}
