/*
 * Releases each fragment passed to forEach; an input that is not a TextBindable Fragment makes the
 * casts throw ClassCastException.
 */
package app.fragment;

import androidx.fragment.app.Fragment;

import java.util.function.Consumer;

public final class FragmentReleaseConsumer implements Consumer {
    @Override
    public final void accept(Object t) {
        FragmentResources.releaseFragment(
                (Fragment) t
        );
    }
}
