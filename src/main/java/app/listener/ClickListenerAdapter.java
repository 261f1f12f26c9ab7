/*
 * Wraps an ItemClickListener with a fixed source id, so several views can share one handler and be
 * told apart by the id passed on each click.
 */
package app.listener;

import android.view.View;

/**
 * 1.{@link #listener} 代码直调
 * 2.{@link #sourceId} 点击事件来源
 */
public final class ClickListenerAdapter implements View.OnClickListener {

    public final ItemClickListener listener;
    public final int sourceId;

    public ClickListenerAdapter(ItemClickListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View v) {
        // A null listener given to the constructor surfaces here as a NullPointerException on the
        // first click.
        listener.onItemClick(sourceId, v);
    }

    /**
     * Listener 自定义封装
     */
    public interface ItemClickListener {
        void onItemClick(int sourceId, View v);
    }
}
