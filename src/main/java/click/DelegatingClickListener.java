/*
 * Binds a fixed position to a debounced click listener, so each debounced click calls the stored
 * ViewPositionCallback with the position given at construction and the clicked view.
 */
package click;

import android.view.View;

import app.click.DebouncedClickListener;

public final class DelegatingClickListener implements DebouncedClickListener {

    /**
     * Both fields are final, so one instance serves one position, and rebinding to another
     * position needs a new listener.
     */
    public final ViewPositionCallback callback;
    public final int position;

    /**
     * View 绑定点击事件监听器
     */
    public interface ViewPositionCallback {
        /**
         * 绑定View被点击回调
         *
         * @param position 绑定数值
         * @param view     被点击的视图
         */
        void onViewClick(int position, View view);
    }

    public DelegatingClickListener(ViewPositionCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View view) {
        callback.onViewClick(position, view);
    }
}
