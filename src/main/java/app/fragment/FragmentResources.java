/*
 * Releases TextBindable fragments held by a FragmentManager and wraps string resource lookups.
 * releaseAllFragments makes two passes over the manager's fragments. The first pass goes through
 * NavHostPredicate and ChildFragmentsFunction to reach the children of navigation hosts, and the
 * second covers the top level. Each pass ends in releaseManagedFragments, which filters with
 * ManagedFragmentPredicate and releases with FragmentReleaseConsumer. The string helpers accept a
 * Context, View, Fragment or Resources, and every one of them ends in ResourceUtil.
 */
package app.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.ArrayRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import java.util.Collection;
import java.util.stream.Stream;

import app.textbinding.ResourceUtil;
import app.textbinding.TextBindable;

public class FragmentResources {
    public static boolean isNavHost(Fragment f) {
        // getHost is null for a fragment not attached to a host, so detached navigation hosts are
        // skipped.
        return (f instanceof NavHostFragment) && (f.getHost() != null);
    }

    public static Stream<? extends Fragment> childFragments(Fragment f) {
        return f.getChildFragmentManager().getFragments().stream();
    }

    public static boolean isManaged(Fragment f) {
        return f instanceof TextBindable;
    }

    /**
     * Casts without checking, so callers filter with isManaged or ManagedFragmentPredicate first
     * or get ClassCastException.
     */
    public static void releaseFragment(Fragment f) {
        ((TextBindable) f).release();
    }

    public static void releaseManagedFragments(Stream<? extends Fragment> fragments) {
        if (fragments == null) {
            return;
        }
        // A stream can be traversed only once; the filter and forEach here use it up, so each call
        // needs a fresh stream.
        final Stream<? extends Fragment> managed = fragments
                .filter(new ManagedFragmentPredicate());

        managed.forEach(new FragmentReleaseConsumer());
    }

    public static void releaseAllFragments(FragmentManager manager) {
        if (manager == null) {
            return;
        }
        // Two streams are opened on the same collection because one stream cannot be traversed
        // twice. Only direct children of navigation hosts are reached, not deeper levels.
        final Collection<Fragment> fragments = manager.getFragments();

        // children of navigation host fragments
        releaseManagedFragments(fragments.stream()
                .filter(new NavHostPredicate())
                .flatMap(new ChildFragmentsFunction()));

        // top-level managed fragments
        releaseManagedFragments(fragments.stream());
    }

    public static String getStringWithIds(@NonNull Context context, @StringRes int resId, int... idArgs) {
        Resources resources = context.getResources();

        // With no ids given, the resource string is returned without formatting.
        if (idArgs == null || idArgs.length == 0) {
            return ResourceUtil.getString(resources, resId);
        } else {
            // resolve each argument from its string id
            String[] args = new String[idArgs.length];

            // Example: idArgs {a, b} become the strings for a and b, which are passed to
            // formatString as its first and second arguments.
            for (int i = 0; i < idArgs.length; i++) {
                args[i] = ResourceUtil.getString(resources, idArgs[i]);
            }
            return ResourceUtil.formatString(resources, resId, args);
        }
    }

    public static String getStringWithIds(@NonNull View view, @StringRes int resId, int... idArgs) {
        return getStringWithIds(view.getContext(), resId, idArgs);
    }

    /**
     * requireContext throws IllegalStateException when the fragment is not attached, and every
     * Fragment overload here shares that behaviour.
     */
    public static String getStringWithIds(@NonNull Fragment fragment, @StringRes int resId, int... idArgs) {
        return getStringWithIds(fragment.requireContext(), resId, idArgs);
    }

    /**
     * A call with no extra arguments binds to this overload rather than the varargs one, so the
     * text is fetched without formatting.
     */
    @NonNull
    public static String getString(@NonNull Context context, @StringRes int resId) {
        return ResourceUtil.getString(context.getResources(), resId);
    }

    @NonNull
    public static String getString(@NonNull Context context, @StringRes int resId, Object... args) {
        return ResourceUtil.formatString(context.getResources(), resId, args);
    }

    @NonNull
    public static String getString(@NonNull Resources resources, @StringRes int resId) {
        return ResourceUtil.getString(resources, resId);
    }

    @NonNull
    public static String getString(@NonNull Resources resources, @StringRes int resId, Object... args) {
        return ResourceUtil.formatString(resources, resId, args);
    }

    @NonNull
    public static String getString(@NonNull View view, @StringRes int resId) {
        return getString(view.getContext(), resId);
    }

    @NonNull
    public static String getString(@NonNull View view, @StringRes int resId, Object... args) {
        return getString(view.getContext(), resId, args);
    }

    @NonNull
    public static String getString(@NonNull Fragment fragment, @StringRes int resId) {
        return getString(fragment.requireContext(), resId);
    }

    @NonNull
    public static String getString(@NonNull Fragment fragment, @StringRes int resId, Object... args) {
        return getString(fragment.requireContext(), resId, args);
    }

    public static String[] getStringArray(@NonNull Context context, @ArrayRes int id) {
        return ResourceUtil.getStringArray(context.getResources(), id);
    }

    public static String[] getStringArray(@NonNull Resources resources, @ArrayRes int id) {
        return ResourceUtil.getStringArray(resources, id);
    }

    public static String[] getStringArray(@NonNull View view, @ArrayRes int id) {
        return getStringArray(view.getContext(), id);
    }

    public static String[] getStringArray(@NonNull Fragment fragment, @ArrayRes int id) {
        return getStringArray(fragment.requireContext(), id);
    }
}
