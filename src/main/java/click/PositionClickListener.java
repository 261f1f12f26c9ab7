/*
 * Turns a plain View click into an item click: every click passes the position captured at
 * construction, together with the clicked view, to the ItemClickCallback, with no debouncing.
 */
package click;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    public final ItemClickCallback callback;
    public final int position;

    /**
     * 列表项点击事件监听器
     */
    public interface ItemClickCallback {
        /**
         * 列表项被点击时回调
         *
         * @param position 点击项的位置
         * @param view     被点击的视图
         */
        void onItemClick(int position, View view);
    }

    /**
     * Create one listener per bound item, because the position cannot change later.
     */
    public PositionClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(position, view);
    }
}
