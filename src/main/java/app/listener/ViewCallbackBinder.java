/*
 * Follows the same pattern as ClickListenerAdapter, but for DebouncedClickListener: each debounced
 * click is forwarded to one SourceClickListener together with the source id fixed at construction.
 */
package app.listener;

import android.view.View;

import app.click.DebouncedClickListener;

/**
 * 1.{@link #listener} 代码直调
 * 2.{@link #sourceId} 点击事件来源
 */
public final class ViewCallbackBinder implements DebouncedClickListener {

    public final SourceClickListener listener;
    public final int sourceId;

    public ViewCallbackBinder(SourceClickListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The id is passed unchanged, so one handler can branch on it for every view bound this
        // way.
        listener.onSourceClick(sourceId, v);
    }

    /**
     * Listener 自定义封装
     */
    public interface SourceClickListener {
        void onSourceClick(int sourceId, View v);
    }
}
