/*
 * Thin wrappers over the Jetpack Navigation component that find a NavController either from a
 * fragment, through NavHostFragment, or from a view, through Navigation, then navigate to a
 * destination or go up.
 */
package com.dorratec.account.utils;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

public class NavUtils {
    public static void navigation(Fragment host, NavDirections directions) {
        NavHostFragment.findNavController(host).navigate(directions);
    }

    public static void navigation(View view, NavDirections directions) {
        // The view must sit inside a navigation host's hierarchy, or findNavController throws
        // IllegalStateException; the same holds for the other view overloads.
        Navigation.findNavController(view).navigate(directions);
    }

    public static void navigation(Fragment host, int resId) {
        NavHostFragment.findNavController(host).navigate(resId);
    }

    public static void navigation(Fragment host, int resId, Bundle args) {
        NavHostFragment.findNavController(host).navigate(resId, args);
    }

    public static void navigation(View view, int resId) {
        Navigation.findNavController(view).navigate(resId);
    }

    public static void navigation(View view, int resId, Bundle args) {
        Navigation.findNavController(view).navigate(resId, args);
    }

    public static boolean navigationUp(Fragment host) {
        return NavHostFragment.findNavController(host).navigateUp();
    }

    public static boolean navigationUp(View view) {
        // Returns false when the back stack has nothing to pop, so callers can fall back, as
        // ClickProxy.goBack does by finishing the activity.
        return Navigation.findNavController(view).navigateUp();
    }
}
