/*
 * Click listener whose onClick forwards to onDebouncedClick only when FastClickUtil reports no
 * fast repeat; implementers supply only onDebouncedClick.
 */
package app.click;

import android.view.View;

import androidx.annotation.CallSuper;

import com.dorratec.common.util.FastClickUtil;

@FunctionalInterface
public interface DebouncedClickListener extends View.OnClickListener {
    @Override
    @CallSuper
    default void onClick(View v) {
        // 500 毫秒内的重复点击被忽略
        if (!FastClickUtil.isFastDoubleClick(500L)) {
            onDebouncedClick(v);
        }
    }

    void onDebouncedClick(View v);
}
