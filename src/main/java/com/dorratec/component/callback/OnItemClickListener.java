/*
 * Callback for a click on a list item, given its view, position and data.
 */
package com.dorratec.component.callback;

import android.view.View;

public interface OnItemClickListener<T> {
    void onItemClick(View view, int position, T data);
}
