/*
 * Provides static helpers that find the NavController for a view, or for a fragment through
 * NavHostFragment, and then navigate, go up or pop the back stack. The Navigation lookup throws
 * IllegalStateException when no controller is found. All three click checks return the same
 * FastClickUtil.isFastDoubleClick answer, and the view passed in plays no part in it.
 */
package navigation;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.dorratec.common.util.FastClickUtil;

/**
 * Moves between the screens of a navigation graph from a clicked view or a fragment, and tells a
 * click that comes too soon after the last one (500 ms).
 */
public final class NavigationHelper {

    private NavigationHelper() {
    }

    public static void navigate(View view, int resId) {
        Navigation.findNavController(view).navigate(resId);
    }

    public static void navigate(View view, int resId, Bundle args) {
        Navigation.findNavController(view).navigate(resId, args);
    }

    public static void navigate(View view, NavDirections directions) {
        Navigation.findNavController(view).navigate(directions);
    }

    public static void navigate(Fragment fragment, NavDirections directions) {
        NavHostFragment.findNavController(fragment).navigate(directions);
    }

    /**
     * Goes back one screen; false when there was none to go back to.
     */
    public static boolean navigateUp(View view) {
        return Navigation.findNavController(view).navigateUp();
    }

    public static boolean navigateBack(View view) {
        // Unlike navigateUp, this only pops the back stack and never moves to a parent screen; it
        // returns false when nothing was popped.
        return Navigation.findNavController(view).popBackStack();
    }

    public static boolean popBack(Fragment fragment) {
        return NavHostFragment.findNavController(fragment).popBackStack();
    }

    public static boolean popBackStack(Fragment fragment) {
        return popBack(fragment);
    }

    public static boolean isFastClick(View view) {
        return FastClickUtil.isFastDoubleClick();
    }

    public static boolean isFastDoubleClick(View view) {
        return FastClickUtil.isFastDoubleClick();
    }

    public static boolean isDoubleClick(View view) {
        return FastClickUtil.isFastDoubleClick();
    }
}
