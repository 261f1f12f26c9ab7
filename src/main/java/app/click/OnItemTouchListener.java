/*
 * Callback that passes a list item's view, position, item and touch event.
 */
package app.click;

import android.view.MotionEvent;
import android.view.View;

public interface OnItemTouchListener<T> {
    boolean onItemTouch(View v, int position, T item, MotionEvent event);
}
