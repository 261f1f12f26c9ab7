/*
 * Builds a top app bar from an inflated data-binding layout and offers preset arrangements of a
 * left icon, a title, right-side icons and a right-side text or button. Each constructor ends in
 * the three-argument one, which inflates the binding into this FrameLayout and keeps it in the
 * public field. Each set...Bar method writes the dark flag into the binding, then sets visibility,
 * text, images, colors and listeners on the child views it names. A preset leaves the views it
 * does not name as they were, so applying two presets in turn can leave views from the first one
 * showing.
 */
package com.dorratec.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.databinding.AppBarsBinding;

import com.dorratec.common.util.ColorUtil;
import com.dorratec.common.util.DensityUtil;

public class AppBarView extends FrameLayout {

    /**
     * Assigned by inflateBinding from the constructor, so it is non-null once any constructor
     * returns, and callers can reach the child views through it.
     */
    public AppBarsBinding binding;

    public AppBarView(@NonNull Context context) {
        this(context, null);
    }

    public AppBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so inflation runs whichever constructor the
     * framework or code uses.
     */
    public AppBarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateBinding();
    }

    /**
     * 初始化BindView
     */
    public final void inflateBinding() {
        // With this view as parent and attachToRoot true, the inflated layout is added as a child
        // of this FrameLayout; a second call would add another copy and replace the binding
        // reference.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.zyui_appbars, this, true);
    }

    /**
     * 左右按钮事件
     *
     * @param isDark           是否是黑色
     * @param tvRightIcon      最右按钮的图标
     * @param tvRightText      中间按钮的显示文本
     * @param leftClickListener 左按钮点击事件
     * @param rightClick       最右键的点击事件
     * @param middleClick      中间键的点击事件
     */
    public void setButtonBar(boolean isDark, int tvRightIcon,
                                    String tvRightText,
                                    OnClickListener leftClickListener,
                                    OnClickListener rightClick, OnClickListener middleClick) {
        // setDark only feeds the layout's dark variable, so the back icon below is still chosen
        // here from the same flag.
        binding.setDark(isDark);
        // The back icon follows the theme: the white arrow on a dark bar, the black arrow
        // otherwise.
        binding.ivLeft.setImageResource(isDark ? R.drawable.ic_zf_xj_back_white :
                R.drawable.ic_zf_zhxt_return_black);
        // The title is hidden with INVISIBLE rather than GONE, so it still takes its layout space.
        binding.tvLeft.setVisibility(View.INVISIBLE);
        binding.ivRight.setVisibility(VISIBLE);
        binding.ivRight.setImageResource(tvRightIcon);
        binding.tvRight.setVisibility(View.VISIBLE);
        // Restyles tvRight as a small gradient button: background, centred text, width capped at
        // 92 dp, 6 dp padding on every side (dp converted to pixels for the current density) and a
        // button text appearance.
        binding.tvRight.setBackgroundResource(R.drawable.selector_btn_small_blue_gradients);
        binding.tvRight.setText(tvRightText);
        binding.tvRight.setGravity(Gravity.CENTER);
        binding.tvRight.setMaxWidth(DensityUtil.dp2px(92));
        int padding = DensityUtil.dp2px(6);
        binding.tvRight.setPadding(padding, padding, padding, padding);
        binding.tvRight.setTextAppearance(getContext(), R.style.btn_small_blue_gradients);
        // Listener mapping: left icon to leftClickListener, right icon to rightClick, and the text
        // button to middleClick; passing null clears that view's click listener.
        binding.ivLeft.setOnClickListener(leftClickListener);
        binding.ivRight.setOnClickListener(rightClick);
        binding.tvRight.setOnClickListener(middleClick);
    }

    /**
     * 标题
     *
     * @param isDark 是否是黑色
     * @param text  文本
     * @param click 监听事件
     */
    public void setTitleBar(boolean isDark, String text, OnClickListener click) {
        // Only the left icon, the title text and the left listener are set here; the right-side
        // views keep their earlier state.
        binding.setDark(isDark);
        binding.ivLeft.setImageResource(isDark ? R.drawable.ic_zf_xj_back_white :
                R.drawable.ic_zf_zhxt_return_black);
        binding.tvLeft.setVisibility(View.VISIBLE);
        binding.tvLeft.setText(text);
        binding.ivLeft.setOnClickListener(click);
    }

    /**
     * 标题和两按钮
     *
     * @param isDark 是否是黑色
     * @param text  文本
     * @param right          最右图标
     * @param right2         右二图标
     * @param leftClickListener    左一监听
     * @param rightClickListener         最右监听
     * @param rightClickListener2        右二监听
     */
    public void setTitleWithButtons(boolean isDark, String text, int right, int right2,
                                    OnClickListener leftClickListener, OnClickListener rightClickListener, OnClickListener rightClickListener2) {
        binding.setDark(isDark);
        binding.ivLeft.setImageResource(isDark ? R.drawable.ic_zf_xj_back_white :
                R.drawable.ic_zf_zhxt_return_black);
        binding.tvLeft.setVisibility(View.VISIBLE);
        binding.tvLeft.setText(text);
        binding.ivRight.setVisibility(VISIBLE);
        binding.ivRight.setImageResource(right);
        // This is the only preset that shows the second right icon; right and right2 are drawable
        // resource ids.
        binding.ivRight2.setVisibility(VISIBLE);
        binding.ivRight2.setImageResource(right2);
        binding.ivLeft.setOnClickListener(leftClickListener);
        binding.ivRight.setOnClickListener(rightClickListener);
        binding.ivRight2.setOnClickListener(rightClickListener2);
    }

    /**
     * 图标和文本
     *
     * @param isDark           是否是黑色
     * @param ivResId           左图标
     * @param tvContent         右文本
     * @param leftClickListener  左图标监听
     * @param rightClickListener  右文本监听
     */
    public void setIconAndTextBar(boolean isDark, int ivResId, String tvContent,
                                         OnClickListener leftClickListener, OnClickListener rightClickListener) {
        binding.setDark(isDark);
        // Here the left icon comes straight from ivResId and is not switched by isDark.
        binding.ivLeft.setImageResource(ivResId);
        binding.tvLeft.setVisibility(View.INVISIBLE);
        binding.tvRight.setVisibility(View.VISIBLE);
        binding.tvRight.setText(tvContent);
        // The text color is looked up from resources by theme, passing a null Theme to the lookup.
        binding.tvRight.setTextColor(ColorUtil.getColorFromResources(getResources(),
                isDark ? R.color.zyui_colour_2 : R.color.zyui_colour_1, null));
        binding.ivLeft.setOnClickListener(leftClickListener);
        binding.tvRight.setOnClickListener(rightClickListener);
    }

    /**
     * 图标和文本
     *
     * @param isDark           是否是黑色
     * @param tvRightText         右文本
     * @param leftClickListener  左图标监听
     */
    public void setTextOnlyBar(boolean isDark, String tvRightText,
                               OnClickListener leftClickListener) {
        binding.setDark(isDark);
        binding.ivLeft.setImageResource(isDark ? R.drawable.ic_zf_xj_back_white : R.drawable.ic_zf_zhxt_return_black);
        // No listener is attached to tvRight here, so a listener set by an earlier preset stays in
        // place.
        binding.tvRight.setVisibility(VISIBLE);
        binding.tvRight.setText(tvRightText);
        binding.tvRight.setTextColor(ColorUtil.getColorFromResources(getResources(),
                isDark ? R.color.zyui_text_6 : R.color.zyui_text_1, null));
        binding.ivLeft.setOnClickListener(leftClickListener);
    }

    /**
     * 标题和右侧文本
     *
     * @param isDark 是否是黑色
     * @param text  文本
     * @param end 右侧文本
     * @param leftClickListener  左图标监听
     * @param rightClickListener  右文本监听
     */
    public void setTitleSubtitleBar(boolean isDark, String text, String end,
                                           OnClickListener leftClickListener, OnClickListener rightClickListener) {
        binding.setDark(isDark);
        binding.ivLeft.setImageResource(isDark ? R.drawable.ic_zf_xj_back_white :
                R.drawable.ic_zf_zhxt_return_black);
        binding.tvLeft.setVisibility(View.VISIBLE);
        binding.tvLeft.setText(text);
        binding.tvRight.setVisibility(View.VISIBLE);
        binding.tvRight.setText(end);
        // Uses the same text colors as setTextOnlyBar, unlike the colour_1/colour_2 pair in
        // setIconAndTextBar.
        binding.tvRight.setTextColor(ColorUtil.getColorFromResources(getResources(),
                isDark ? R.color.zyui_text_6 : R.color.zyui_text_1, null));
        binding.ivLeft.setOnClickListener(leftClickListener);
        binding.tvRight.setOnClickListener(rightClickListener);
    }

}
