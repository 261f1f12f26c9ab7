/*
 * Wraps another adapter observer and shifts every position it forwards by a fixed header count.
 * Change notifications computed against content indices then land on the right rows of a list that
 * has leading extra rows. Item counts pass through unchanged, and a whole-data change is forwarded
 * as is.
 */
package app.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class HeaderOffsetObserver extends RecyclerView.AdapterDataObserver{
    private RecyclerView.AdapterDataObserver observer;
    private int headerCount;

    public HeaderOffsetObserver(RecyclerView.AdapterDataObserver observer, int headerCount) {
        this.observer = observer;
        this.headerCount = headerCount;
    }

    @Override
    public void onChanged() {
        observer.onChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        observer.onItemRangeChanged(positionStart+ headerCount, itemCount);
    }


    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        observer.onItemRangeInserted(positionStart+ headerCount, itemCount);
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        // Both ends of a move are shifted: with headerCount 1, moving content item 2 to 5 is
        // reported as 3 to 6.
        observer.onItemRangeMoved(fromPosition+ headerCount, toPosition+ headerCount, itemCount);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        observer.onItemRangeRemoved(positionStart+ headerCount, itemCount);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
        observer.onItemRangeChanged(positionStart+ headerCount, itemCount,payload);
    }
}
