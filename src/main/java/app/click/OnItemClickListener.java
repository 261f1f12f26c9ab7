/*
 * Callback for a click on a list position, where the item may be null.
 */
package app.click;

import android.view.View;

import androidx.annotation.Nullable;

public interface OnItemClickListener<T> {
    void onItemClick(View v, int position, @Nullable T item);
}
