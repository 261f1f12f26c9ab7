/*
 * Maps a Fragment to a stream of its child fragments, so it can serve as the flatMap step in
 * FragmentResources.releaseAllFragments.
 */
package app.fragment;

import androidx.fragment.app.Fragment;

import java.util.function.Function;

public final class ChildFragmentsFunction implements Function {
    @Override
    public final Object apply(Object t) {
        return FragmentResources.childFragments(
                (Fragment) t
        );
    }
}
