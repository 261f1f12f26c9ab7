/*
 * Long-click handler bound to one adapter row; it hands the click, with the content position
 * captured at bind time, to LoadMoreAdapter.dispatchLongClick.
 */
package app.adapter;

import android.view.View;

/**
 * 长按监听器
 *
 */
final class ItemLongClickListener implements View.OnLongClickListener {
    private final LoadMoreAdapter adapter;
    private final int position;

    ItemLongClickListener(LoadMoreAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public final boolean onLongClick(View view) {
        return LoadMoreAdapter.dispatchLongClick(adapter,position,view);
    }


}
