/*
 * Keeps only TextBindable fragments, so the cast in FragmentReleaseConsumer succeeds; a null value
 * passes the Fragment cast but fails instanceof.
 */
package app.fragment;

import androidx.fragment.app.Fragment;

import java.util.function.Predicate;

import app.textbinding.TextBindable;

public final class ManagedFragmentPredicate implements Predicate {
    @Override
    public final boolean test(Object value) {
        return (
                (Fragment) value
        ) instanceof TextBindable;
    }
}
