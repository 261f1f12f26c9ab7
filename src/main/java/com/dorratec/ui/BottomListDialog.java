/*
 * Builds its rows at binding time from the public items list. items, the listener, width and
 * margin must therefore be set before the dialog is shown; changes afterwards do not reach rows
 * already added. Each row gets its item's title and color and remembers its own index. In onStart
 * the window is made transparent, anchored to the bottom and sized.
 */
package com.dorratec.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.databinding.BottomListDialogBinding;

import com.dorratec.component.dialogfragment.BaseBindingDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A sheet at the bottom of the screen: one row per item, then a cancel button. Tapping a row closes the
 * sheet and reports the row's index.
 */
public class BottomListDialog extends BaseBindingDialogFragment {

    public List<ItemInfo> items = new ArrayList<>();
    public OnItemClickListener onItemClickListener;
    /**
     * Width of the sheet in px; 0 or less fills the screen width.
     */
    public int width;
    /**
     * Gap between the sheet and the bottom of the screen, in px.
     */
    public int margin;
    /**
     * Passed to the binding only once, in onBindingCreated.
     */
    public boolean dark;

    public static BottomListDialog newInstance(boolean dark) {
        BottomListDialog dialog = new BottomListDialog();
        dialog.dark = dark;
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.zyui_frag_bottom_list_dialog;
    }

    @Override
    public void onBindingCreated(ViewDataBinding viewDataBinding) {
        BottomListDialogBinding binding = (BottomListDialogBinding) viewDataBinding;
        binding.setDark(dark);
        // The binding's cancel button only closes the sheet; no item index is reported.
        binding.setListener(this::dismissDialog);
        LayoutInflater inflater = LayoutInflater.from(binding.getRoot().getContext());
        for (int i = 0; i < items.size(); i++) {
            ItemInfo item = items.get(i);
            // The row is inflated against binding.list for its layout params but not attached,
            // because it is added explicitly below.
            TextView row = (TextView) inflater.inflate(R.layout.zyui_item_bottom_list, binding.list, false);
            row.setText(item.getItemTitle());
            row.setTextColor(item.getItemColor());
            // Captures the loop index in a final copy for the click lambda. It is the item's
            // position in items when the rows were built.
            final int which = i;
            row.setOnClickListener(v -> {
                // The sheet closes on every tap, even when no listener is set.
                dismissDialog();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(which);
                }
            });
            binding.list.addView(row);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() can return null; the window is then left untouched.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Example: a width of 0 gives MATCH_PARENT, while 600 gives a 600 px sheet centred by
            // the window.
            attributes.width = width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT;
            // With bottom gravity, y lifts the sheet by margin px from the bottom edge.
            attributes.y = margin;
            window.setAttributes(attributes);
        }
    }

    /**
     * The binding's cancel button.
     */
    public interface BottomListCallback {
        void onCancel();
    }

    public interface OnItemClickListener {
        /**
         * which is the zero-based position of the tapped row in items.
         */
        void onItemClick(int which);
    }
}
