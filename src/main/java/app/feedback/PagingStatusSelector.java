/*
 * A Kotlin function that returns a PagingLiveState's networkState; the view model switch-maps its
 * listing through it to get listingStatus.
 */
package app.feedback;

import com.dorratec.remote.data.PagingLiveState;

import kotlin.jvm.functions.Function1;

public final class PagingStatusSelector
implements Function1 {
    public PagingStatusSelector() {}

    @Override
    public final Object invoke(Object object) {
        return ((PagingLiveState)object).networkState;
    }

    public PagingStatusSelector(int i) {}
}
