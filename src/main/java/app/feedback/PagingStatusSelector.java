package app.feedback;

import com.dorratec.remote.data.PagingLiveState;

import da.l_2;

/**
 * Takes networkState out of a PagingLiveState. The int argument is ignored.
 */
public final class PagingStatusSelector
implements l_2 {
    public PagingStatusSelector() {}

    @Override
    public final Object invoke(Object object) {
        return ((PagingLiveState)object).networkState;
    }

    public PagingStatusSelector(int i) {}
}
