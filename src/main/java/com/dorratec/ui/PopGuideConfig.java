/*
 * Holds the settings of a guide popup and writes them either to a PopGuide or to its inflated
 * layout. applyToPopGuide copies every field through the guide's setters. applyToBinding pushes
 * the text, arrow position, color and arrow drawables into the layout binding, and applyArrowBias
 * moves the chosen arrow with a ConstraintSet bias plus a margin on the side picked by
 * layoutDirection. For TYPE_TEXT, applyToBinding expects child 0 of contentLayout to be an
 * ArrowTextView already.
 */
package com.dorratec.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintSet;

import app.databinding.PopGuideLayoutBinding;
import widget.ArrowTextView;

public class PopGuideConfig {

    public View anchor;
    public String text;
    public View customView;
    /**
     * TYPE_TEXT by default; any other value is handled as custom content.
     */
    public int type = 0;
    /**
     * One of the POSITION_ constants; any other value leaves every arrow without bias or margin
     * changes.
     */
    public int arrowPosition;
    /**
     * {@link android.widget.PopupWindow#setAnimationStyle(int)}
     */
    public int animationStyle;

    public int gravity;
    /**
     * Pixel offsets passed together with gravity to showAtLocation.
     */
    public int offsetX, offsetY;
    /**
     * 文本布局方向
     *
     * @see ArrowTextView#setDirection(int)
     */
    public int textDirection = -1;
    /**
     * 箭头布局方向
     *
     * @see #DIRECTION_START
     * @see #DIRECTION_END
     */
    public int layoutDirection;
    /**
     * 箭头距离边界的距离
     */
    public int arrowMargin;
    /**
     * 箭头位置偏移比例，不大于0时贴边
     */
    public float arrowBias;
    /**
     * 文本最大宽度
     */
    public int maxWidth;
    @ColorInt
    public int arrowColor = -1;
    /**
     * 自定义资源id
     */
    @DrawableRes
    public int upArrowRes = R.drawable.pop_guide_up;
    @DrawableRes
    public int leftArrowRes = R.drawable.pop_guide_left;
    @DrawableRes
    public int rightArrowRes = R.drawable.pop_guide_right;
    @DrawableRes
    public int downArrowRes = R.drawable.pop_guide_down;
    /**
     * default value is false
     */
    public boolean focusable;
    /**
     * default value is false
     * <p> 窗口是否铺满全屏</p>
     *
     * @see android.widget.PopupWindow#setIsLaidOutInScreen(boolean)
     */
    public boolean laidOutInScreen;
    public PopupWindow.OnDismissListener dismissListener;
    public PopGuide.ShowCallback showCallback;

    public static final int DIRECTION_START = 0;
    public static final int DIRECTION_END = 1;
    public static final int POSITION_LEFT = 0;
    public static final int POSITION_TOP = 1;
    public static final int POSITION_RIGHT = 2;
    public static final int POSITION_BOTTOM = 3;
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_CUSTOM = 1;


    /**
     * Copies field by field, so the guide ends up with the same settings as this config.
     */
    public void applyToPopGuide(PopGuide guide) {
        guide.setAnchor(anchor);
        guide.setType(type);
        guide.setCustomView(customView);
        guide.setText(text);
        guide.setAnimationStyle(animationStyle);
        guide.setGravity(gravity);
        guide.setOffsetX(offsetX);
        guide.setOffsetY(offsetY);
        guide.setArrowPosition(arrowPosition);
        guide.setTextDirection(textDirection);
        guide.setLayoutDirection(layoutDirection);
        guide.setArrowMargin(arrowMargin);
        guide.setArrowBias(arrowBias);
        guide.setMaxWidth2(maxWidth);
        guide.setArrowColor(arrowColor);
        guide.setFocusable(focusable);
        guide.setLaidOutInScreen(laidOutInScreen);
        guide.setDismissListener(dismissListener);
        guide.setCallback(showCallback);
        guide.setUpArrowRes(upArrowRes);
        guide.setLeftArrowRes(leftArrowRes);
        guide.setRightArrowRes(rightArrowRes);
        guide.setDownArrowRes(downArrowRes);
    }

    public void applyToBinding(PopGuideLayoutBinding layoutBinding) {
        if (type == TYPE_TEXT) {
            // The cast relies on fillContent having run for TYPE_TEXT; a different view at index 0
            // throws ClassCastException.
            ArrowTextView textView = (ArrowTextView) layoutBinding.contentLayout.getChildAt(0);
            textView.setText(text);
            if (textDirection >= 0) {
                textView.setDirection(textDirection);
            }
        }
        layoutBinding.setArrowPosition(arrowPosition);
        applyArrowBias(layoutBinding, arrowBias, arrowMargin);
        layoutBinding.setArrowColor(arrowColor);
        layoutBinding.setLeftArrowRes(leftArrowRes);
        layoutBinding.setUpArrowRes(upArrowRes);
        layoutBinding.setRightArrowRes(rightArrowRes);
        layoutBinding.setDownArrowRes(downArrowRes);
    }

    /**
     * 偏移箭头位置
     */
    public final void applyArrowBias(PopGuideLayoutBinding layoutBinding, float bias, int margin) {
        // Cloned from the current root layout, so applying it changes only the arrow's bias.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(layoutBinding.rootLayout);
        // A positive bias is mirrored for DIRECTION_END (0.3 becomes 0.7); a bias of 0 or less
        // pins the arrow at 0 for DIRECTION_START or at 1 for DIRECTION_END.
        if (Float.compare(bias, 0) > 0) {
            bias = layoutDirection == DIRECTION_END ? (1 - bias) : bias;
        } else {
            bias = layoutDirection == DIRECTION_END ? 1 : 0;
        }

        // Left and right arrows take a horizontal bias, top and bottom arrows a vertical one; only
        // the arrow named by arrowPosition is touched.
        switch (arrowPosition) {
            case POSITION_LEFT: {
                constraintSet.setHorizontalBias(layoutBinding.arrowLeft.getId(), bias);
                break;
            }
            case POSITION_TOP: {
                constraintSet.setVerticalBias(layoutBinding.arrowTop.getId(), bias);
                break;
            }
            case POSITION_RIGHT: {
                constraintSet.setHorizontalBias(layoutBinding.arrowRight.getId(), bias);
                break;
            }
            case POSITION_BOTTOM: {
                constraintSet.setVerticalBias(layoutBinding.arrowBottom.getId(), bias);
                break;
            }
            default:
                break;
        }
        // Writes the constraints back to the layout; the margins are set afterwards, on the same
        // arrow.
        constraintSet.applyTo(layoutBinding.rootLayout);

        // 设置图标箭头偏移
        switch (arrowPosition) {
            case POSITION_LEFT:
                setHorizontalMargin(layoutBinding.arrowLeft, layoutDirection);
                break;
            case POSITION_TOP:
                setVerticalMargin(layoutBinding.arrowTop, layoutDirection);
                break;
            case POSITION_RIGHT:
                setHorizontalMargin(layoutBinding.arrowRight, layoutDirection);
                break;
            case POSITION_BOTTOM:
                setVerticalMargin(layoutBinding.arrowBottom, layoutDirection);
                break;
            default:
                break;
        }
    }


    public final void setHorizontalMargin(View view, int direction) {
        // A null arrow view is ignored.
        if (view == null) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // DIRECTION_END sets the right margin and any other value the left; the opposite side
        // keeps its earlier margin.
        if (direction == DIRECTION_END) {
            params.rightMargin = arrowMargin;
        } else {
            params.leftMargin = arrowMargin;
        }
        view.setLayoutParams(params);
    }


    public final void setVerticalMargin(View view, int direction) {
        if (view == null) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // DIRECTION_END sets the bottom margin and any other value the top; the opposite side
        // keeps its earlier margin.
        if (direction == DIRECTION_END) {
            params.bottomMargin = arrowMargin;
        } else {
            params.topMargin = arrowMargin;
        }
        view.setLayoutParams(params);
    }
}
