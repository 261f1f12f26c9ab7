/*
 * A Kotlin function that returns a PagingLiveState's pageList; the view model switch-maps its
 * listing through it to get feedbackList.
 */
package app.feedback;

import com.dorratec.remote.data.PagingLiveState;

import kotlin.jvm.functions.Function1;

public final class PagedListSelector
implements Function1 {
    public PagedListSelector() {}

    @Override
    public final Object invoke(Object object) {
        return ((PagingLiveState)object).pageList;
    }

    public PagedListSelector(int i) {}
}
