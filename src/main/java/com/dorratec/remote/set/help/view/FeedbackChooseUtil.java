/*
 * Shows a full-width popup listing options as radio buttons at the anchor's vertical position,
 * preselects the option whose text equals the title, and reports the picked position through a
 * listener. showChooseWithResId turns string resource ids into texts for showChoose, which adds
 * one button per text with create in list order, so a button's child index equals its list index.
 * A null or empty list shows nothing.
 */
package com.dorratec.remote.set.help.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dorratec.component.util.SkinResources;
import com.dorratec.remote.R;

import app.binding.FeedbackChoosePopBinding;

import java.util.ArrayList;
import java.util.List;

public class FeedbackChooseUtil {
    /**
     * Each id is resolved through SkinResources in order, so the index reported later matches the
     * position in the id list.
     */
    public static void showChooseWithResId(Context context, View anchorView, String title, ColorStateList colorStateList, List<Integer> sourceList, OnCheckedIndexChangeListener listener) {
        if (sourceList != null && sourceList.size() > 0) {
            List<String> stringList = new ArrayList<>();
            for (Integer resId : sourceList) {
                stringList.add(SkinResources.getString(context, resId));
            }
            showChoose(context, anchorView, title, colorStateList, stringList, listener);
        }
    }

    public interface OnCheckedIndexChangeListener {
        void onCheckedIndex(int index);
    }

    public static void showChoose(Context context, View anchorView, String title, ColorStateList colorStateList, List<String> sourceList, OnCheckedIndexChangeListener listener) {
        if (sourceList != null && sourceList.size() > 0) {
            FeedbackChoosePopBinding binding = FeedbackChoosePopBinding.bind(LayoutInflater.from(context).inflate(R.layout.me_feedback_choose_pop, null, false));
            binding.setTitle(title);
            binding.tvTitle.setTextColor(colorStateList);
            for (String name : sourceList) {
                RadioButton radioButton = create(context, binding.rgChoose, name);
                binding.rgChoose.addView(radioButton);
            }
            PopupWindow popupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // The title doubles as the current value: if it equals an option's text, that button
            // is checked before the change listener is attached, so the preselection does not fire
            // the listener.
            int index = sourceList.indexOf(title);
            if (index >= 0 && index < binding.rgChoose.getChildCount()) {
                View itemView = binding.rgChoose.getChildAt(index);
                binding.rgChoose.check(itemView.getId());
                // Tapping an already checked radio button fires no checked-change event, so this
                // click listener is what closes the popup when the current option is picked again.
                itemView.setOnClickListener((v) -> {
                    popupWindow.dismiss();
                });
                binding.svChoose.post(() -> {
                    // Runs after layout so getTop is measured, and keeps two options visible above
                    // the preselected one: for index 5 it scrolls to child 3, while indexes 0 to 2
                    // scroll to the top.
                    int scrollPosition = Math.max(index - 2, 0);
                    View scrollToView = binding.rgChoose.getChildAt(scrollPosition);
                    binding.svChoose.scrollTo(0, scrollToView.getTop());
                });
            }
            binding.llTitle.setOnClickListener((v) -> {
                popupWindow.dismiss();
            });
            binding.rgChoose.setOnCheckedChangeListener((group, checkedId) -> {
                View realView = group.findViewById(checkedId);
                int idx = group.indexOfChild(realView);
                if (listener != null) {
                    binding.setTitle(sourceList.get(idx));
                    listener.onCheckedIndex(idx);
                }
                // After any pick the title turns white and the popup closes, whether or not a
                // listener was given.
                binding.tvTitle.setTextColor(Color.WHITE);
                popupWindow.dismiss();
            });

            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            // Waits until the anchor is laid out, then places the popup's top at the anchor's top
            // in window coordinates.
            anchorView.post(() -> {
                int[] viewLocation = new int[2];
                anchorView.getLocationInWindow(viewLocation);
                popupWindow.showAtLocation(anchorView, Gravity.TOP, 0, viewLocation[1]);
            });
        }
    }

    public static RadioButton create(Context context, RadioGroup parent, String text) {
        RadioButton radioButton = (RadioButton) LayoutInflater.from(context).inflate(R.layout.me_feedback_choose_item, parent, false);
        radioButton.setText(text);
        return radioButton;
    }
}
