/*
 * Zeroes a RecyclerView's add, change, move and remove animation durations and turns off change
 * animations when the flag is set.
 */
package com.dorratec.component.bindingadapter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

public class RecyclerViewAdapter {
    public static void closeAnimation(RecyclerView recyclerView, boolean closeAnim) {
        // A false closeAnim leaves the current animator settings untouched; nothing is restored.
        if (recyclerView != null && closeAnim) {
            recyclerView.getItemAnimator().setAddDuration(0);
            recyclerView.getItemAnimator().setChangeDuration(0);
            recyclerView.getItemAnimator().setMoveDuration(0);
            recyclerView.getItemAnimator().setRemoveDuration(0);
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
    }
}
