/*
 * Sets a view's top and bottom margins from dp values, converted to pixels by DensityUtil.
 */
package ui;

import android.view.View;
import android.view.ViewGroup;

import com.dorratec.common.util.DensityUtil;

/**
 * Binding adapter for a view's vertical margins, given in dp.
 */
public class ViewMarginHelper {

    public static void setMargin(View view, int topDp, int bottomDp) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Views whose layout params carry no margins are left as they are; left and right margins
        // are kept.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            margins.topMargin = DensityUtil.dpToPx(topDp);
            margins.bottomMargin = DensityUtil.dpToPx(bottomDp);
            view.setLayoutParams(margins);
        }
    }
}
