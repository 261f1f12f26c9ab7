/*
 * Stream filter form of FragmentResources.isNavHost, selecting navigation host fragments that have
 * a non-null host.
 */
package app.fragment;

import androidx.fragment.app.Fragment;

import java.util.function.Predicate;

public final class NavHostPredicate implements Predicate {
    @Override
    public final boolean test(Object value) {
        return FragmentResources.isNavHost(
                (Fragment) value
        );
    }
}
