package app.feedback;

import com.dorratec.remote.data.PagingLiveState;

import da.l_2;

/**
 * Takes the paged list out of a PagingLiveState. The int argument is ignored.
 */
public final class PagedListSelector
implements l_2 {
    public PagedListSelector() {}

    @Override
    public final Object invoke(Object object) {
        return ((PagingLiveState)object).pageList;
    }

    public PagedListSelector(int i) {}
}
