/*
 * Custom app bar view that inflates the zyui_appbars data-binding layout into itself and offers
 * six presets, zyuiAppBars1 to zyuiAppBars6. Each preset configures the bound left icon, title and
 * right-side icons and text for one layout pattern. Every preset first sets the binding's isBlack
 * flag, and most also pick the back icon and the right text colour from it. A preset sets only the
 * views its pattern uses. State set by one preset stays until another overwrites it, so calling
 * presets one after another on the same view can leave earlier right-side views visible.
 */
package com.dorratec.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.dorratec.common.util.ExResources;
import com.dorratec.common.util.Screens;
import com.dorratec.ui.databinding.ZyuiAppbarsBinding;

public class AppBars extends FrameLayout {
    /**
     * Assigned in init() during construction, so it is non-null by the time any preset runs.
     */
    private ZyuiAppbarsBinding mBinding;

    public AppBars(@NonNull Context context) {
        this(context, null);
    }

    public AppBars(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors delegate here, so every construction path inflates
     * the layout.
     */
    public AppBars(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // With attachToRoot true, the inflated views become children of this FrameLayout and the
        // call returns their binding.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.zyui_appbars, this, true);
    }

    /**
     * zyui 规范1: 返回 + (icon+文字)
     *
     * @param rightIcon 右边的icon
     */
    public void zyuiAppBars1(boolean isBlack,
                             @DrawableRes int rightIcon,
                             String rightText,
                             View.OnClickListener leftListener,
                             View.OnClickListener rightIconListener,
                             View.OnClickListener rightListener) {
        //黑色模式
        mBinding.setIsBlack(isBlack);

        //左边 - icon 返回
        mBinding.ivLeft.setImageResource(isBlack ? R.drawable.ic_zf_xj_back_white : R.drawable.ic_zf_zhxt_return_black);

        //中间 - 标题
        mBinding.tvTitle.setVisibility(INVISIBLE);

        //右边 - icon
        mBinding.ivRight.setVisibility(VISIBLE);
        // Preset 1 shows the right icon and a right text button, and makes the title INVISIBLE so
        // it keeps its space, rather than GONE.
        mBinding.ivRight.setImageResource(rightIcon);

        //右边 - 文字按钮
        mBinding.tvRight.setVisibility(VISIBLE);
        // The right text is styled as a small button: gradient background, centred text and a
        // width capped at 92dp.
        mBinding.tvRight.setBackgroundResource(R.drawable.selector_btn_small_blue_gradients);
        mBinding.tvRight.setText(rightText);
        mBinding.tvRight.setGravity(Gravity.CENTER);
        mBinding.tvRight.setMaxWidth(Screens.dp2px(92.0F));

        // Screens.dp2px converts 6dp to pixels for the current display, and the same value pads
        // all four sides.
        int padding = Screens.dp2px(6.0F);
        mBinding.tvRight.setPadding(padding, padding, padding, padding);
        // The text appearance style is applied after the background and padding and sets text
        // attributes only.
        mBinding.tvRight.setTextAppearance(getContext(), R.style.btn_small_blue_gradients);

        //设置监听
        mBinding.ivLeft.setOnClickListener(leftListener);
        // The right icon and the right text button take separate listeners; passing null leaves
        // that view with no click action.
        mBinding.ivRight.setOnClickListener(rightIconListener);
        mBinding.tvRight.setOnClickListener(rightListener);
    }

    /**
     * zyui 规范2: 返回 + 标题文字
     */
    public void zyuiAppBars2(boolean isBlack,
                             String titleText,
                             View.OnClickListener leftListener) {
        //黑色模式
        mBinding.setIsBlack(isBlack);

        //左边 icon 返回
        mBinding.ivLeft.setImageResource(isBlack ? R.drawable.ic_zf_xj_back_white : R.drawable.ic_zf_zhxt_return_black);

        //中间 - 标题
        mBinding.tvTitle.setVisibility(VISIBLE);
        // Preset 2 only shows the title and sets the back listener; right-side views keep whatever
        // an earlier preset or the layout gave them.
        mBinding.tvTitle.setText(titleText);

        //设置监听
        mBinding.ivLeft.setOnClickListener(leftListener);
    }

    /**
     * zyui 规范3: 返回 + 标题文字 + (icon+icon)
     *
     * @param rightIcon     右边icon1
     * @param rightIcon2    右边icon2
     * @param leftListener  左边返回按钮的点击监听
     * @param right1Click   右边icon1的点击监听
     * @param right2Click   右边icon2的点击监听
     */
    public void zyuiAppBars3(boolean isBlack,
                             String titleText,
                             @DrawableRes int rightIcon,
                             @DrawableRes int rightIcon2,
                             View.OnClickListener leftListener,
                             View.OnClickListener right1Click,
                             View.OnClickListener right2Click) {
        //黑色模式
        mBinding.setIsBlack(isBlack);

        //左边 icon 返回
        mBinding.ivLeft.setImageResource(isBlack ? R.drawable.ic_zf_xj_back_white : R.drawable.ic_zf_zhxt_return_black);

        //中间 - 标题
        mBinding.tvTitle.setVisibility(VISIBLE);
        // The title is shown as in preset 2, and then both right icons are made visible, each with
        // its own drawable and listener.
        mBinding.tvTitle.setText(titleText);

        //右边
        mBinding.ivRight.setVisibility(VISIBLE);
        mBinding.ivRight.setImageResource(rightIcon);

        mBinding.ivRight2.setVisibility(VISIBLE);
        mBinding.ivRight2.setImageResource(rightIcon2);

        //设置监听
        mBinding.ivLeft.setOnClickListener(leftListener);
        // right1Click goes to ivRight and right2Click to ivRight2, in the same order as the icon
        // arguments.
        mBinding.ivRight.setOnClickListener(right1Click);
        mBinding.ivRight2.setOnClickListener(right2Click);
    }

    /**
     * zyui 规范4: icon + 文字
     *
     * @param leftListener  左边icon的点击监听
     * @param rightListener 右边文字button的点击监听
     */
    public void zyuiAppBars4(boolean isBlack,
                             @DrawableRes int leftIcon,
                             String rightText,
                             View.OnClickListener leftListener,
                             View.OnClickListener rightListener) {
        //黑色模式
        mBinding.setIsBlack(isBlack);

        //左边 - icon
        mBinding.ivLeft.setImageResource(leftIcon);

        //中间 - 标题
        mBinding.tvTitle.setVisibility(INVISIBLE);

        //右边 - 文字
        mBinding.tvRight.setVisibility(VISIBLE);
        // Preset 4 uses the caller's leftIcon instead of a back arrow and colours the right text
        // from isBlack instead of applying a button style.
        mBinding.tvRight.setText(rightText);
        // ExResources resolves zyui_colour_2 in black mode and zyui_colour_1 otherwise.
        mBinding.tvRight.setTextColor(ExResources.getColor(getResources(), isBlack ? R.color.zyui_colour_2 : R.color.zyui_colour_1));

        //设置监听
        mBinding.ivLeft.setOnClickListener(leftListener);
        mBinding.tvRight.setOnClickListener(rightListener);
    }

    /**
     * zyui 规范5: 返回 + 文字
     *
     * @param rightText 右边文字
     * @param listener  返回按钮的点击监听
     */
    public void zyuiAppBars5(boolean isBlack,
                             String rightText,
                             View.OnClickListener listener) {
        //黑色模式
        mBinding.setIsBlack(isBlack);

        //左边 icon 返回
        mBinding.ivLeft.setImageResource(isBlack ? R.drawable.ic_zf_xj_back_white : R.drawable.ic_zf_zhxt_return_black);

        //右边 - 文字
        mBinding.tvRight.setVisibility(VISIBLE);
        mBinding.tvRight.setText(rightText);
        // Preset 5 picks between zyui_text_6 and zyui_text_1, leaves the title visibility as it
        // was and gives the right text no listener of its own.
        mBinding.tvRight.setTextColor(ExResources.getColor(getResources(), isBlack ? R.color.zyui_text_6 : R.color.zyui_text_1));

        //设置监听
        mBinding.ivLeft.setOnClickListener(listener);
    }

    /**
     * zyui 规范6: 返回 + 标题文字 + 文字
     *
     * @param listener  返回按钮的点击监听
     */
    public void zyuiAppBars6(boolean isBlack,
                             String titleText,
                             String rightText,
                             View.OnClickListener listener,
                             View.OnClickListener rightListener) {
        //黑色模式
        mBinding.setIsBlack(isBlack);

        //左边 icon 返回
        mBinding.ivLeft.setImageResource(isBlack ? R.drawable.ic_zf_xj_back_white : R.drawable.ic_zf_zhxt_return_black);

        //中间 - 标题
        mBinding.tvTitle.setVisibility(VISIBLE);
        // Preset 6 combines preset 2's title with preset 5's right text colouring, and also wires
        // rightListener to the right text.
        mBinding.tvTitle.setText(titleText);

        //右边 - 文字
        mBinding.tvRight.setVisibility(VISIBLE);
        mBinding.tvRight.setText(rightText);
        mBinding.tvRight.setTextColor(ExResources.getColor(getResources(), isBlack ? R.color.zyui_text_6 : R.color.zyui_text_1));

        //设置监听
        mBinding.ivLeft.setOnClickListener(listener);
        mBinding.tvRight.setOnClickListener(rightListener);
    }
}
