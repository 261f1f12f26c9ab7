/*
 * Holds every setting of a guide bubble and pushes them either into a GuidePopWindow, by copying
 * each field through its setters, or onto an inflated guide layout binding. The binding path sets
 * the text, the optional text rotation and the arrow direction. It then places the arrow view that
 * matches the direction with a ConstraintSet bias, plus a margin on the align side. Builder and
 * GuidePopWindow each own one instance, so a value reaches the screen only after it is copied
 * across.
 */
package com.dorratec.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintSet;

import com.dorratec.ui.databinding.ZyuiPopGuideLayoutBinding;

public class GuidePopParams {
    public static final int ALIGN_START = 0;
    public static final int ALIGN_END = 1;

    public static final int DIRECTION_UP = 0;
    public static final int DIRECTION_RIGHT = 1;
    public static final int DIRECTION_DOWN = 2;
    public static final int DIRECTION_LEFT = 3;
    View anchorView;
    String text;
    int animRes;
    int gravity;
    int x;
    int y;
    int direction;
    /**
     * -1 means unset; apply(binding) rotates the text only when rotation is zero or more.
     */
    int rotation = -1;
    int align;
    int biasOffset;
    /**
     * Fraction from 0 to 1 along the arrow's edge; zero or less falls back to hugging the align
     * side.
     */
    float bias;
    boolean hideStatusBar;
    PopupWindow.OnDismissListener mOnDismissListener;

    /**
     * Copies every field, including nulls and defaults, so each apply overwrites all of the
     * window's previous values.
     */
    void apply(GuidePopWindow pop) {
        pop.SetAnchorView(anchorView);
        pop.setText(text);
        pop.setAnim(animRes);
        pop.setGravity(gravity);
        pop.setX(x);
        pop.setY(y);
        pop.setDirection(direction);
        pop.setTextRotation(rotation);
        pop.setAlign(align);
        pop.setBiasOffset(biasOffset);
        pop.setBias(bias);
        pop.setHideStatusBar(hideStatusBar);
        pop.setOnDismissListener(mOnDismissListener);
    }

    /**
     * Must run on a binding whose root is clRootView's ConstraintLayout; the arrow views' layout
     * params are cast to MarginLayoutParams.
     */
    void apply(ZyuiPopGuideLayoutBinding binding) {
        binding.tvPopContent.setText(text);
        if (rotation >= 0) {
            binding.tvPopContent.setDirection(rotation);
        }
        binding.setDirection(direction);
        setConstraintSet(binding, bias, biasOffset);
    }


    private void setConstraintSet(ZyuiPopGuideLayoutBinding binding, float position, int offset) {
        ConstraintSet mConstraintSet = new ConstraintSet();
        mConstraintSet.clone(binding.clRootView);
        // Bias counts from the align side, so for ALIGN_END it is mirrored into a start-based
        // ConstraintSet bias: bias 0.3 becomes position 0.7.
        if (Float.compare(position, 0) > 0) {
            if (align == ALIGN_END) {
                position = 1 - position;
            }
        } else {//未设置偏移值时尖角紧贴 align 一侧
            // With no bias, ALIGN_END gives position 1 (far end) and ALIGN_START gives 0.
            if (align == ALIGN_END) {
                position = 1;
            } else {
                position = 0;
            }
        }


        // Up and down arrows move horizontally, left and right vertically; a direction outside 0
        // to 3 leaves every bias untouched.
        switch (direction) {
            case DIRECTION_DOWN:
                mConstraintSet.setHorizontalBias(binding.viewDown.getId(), position);
                break;
            case DIRECTION_UP:
                mConstraintSet.setHorizontalBias(binding.viewUp.getId(), position);

                break;
            case DIRECTION_LEFT:
                mConstraintSet.setVerticalBias(binding.viewLeft.getId(), position);
                break;
            case DIRECTION_RIGHT:
                mConstraintSet.setVerticalBias(binding.viewRight.getId(), position);
                break;
        }
        mConstraintSet.applyTo(binding.clRootView);

        // Margins are set after applyTo because applying the cloned set writes its own margins
        // into the views' layout params, which would replace values set earlier.
        switch (direction) {
            case DIRECTION_DOWN:
                setHorizontalMargin(binding.viewDown, align);

                break;
            case DIRECTION_UP:
                setHorizontalMargin(binding.viewUp, align);
                break;
            case DIRECTION_LEFT:
                setVerticalMargin(binding.viewLeft, align);
                break;
            case DIRECTION_RIGHT:
                setVerticalMargin(binding.viewRight, align);
                break;
        }
    }

    /**
     * Puts biasOffset on the right margin for ALIGN_END and on the left margin otherwise; the
     * other side keeps whatever it had.
     */
    private void setHorizontalMargin(View view, int align) {
        if (view == null) {
            return;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (align == ALIGN_END) {
            lp.rightMargin = biasOffset;
        } else {
            lp.leftMargin = biasOffset;
        }
        view.setLayoutParams(lp);
    }

    /**
     * Puts biasOffset on the bottom margin for ALIGN_END and on the top margin otherwise; a null
     * view is skipped.
     */
    private void setVerticalMargin(View view, int align) {
        if (view == null) {
            return;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (align == ALIGN_END) {
            lp.bottomMargin = biasOffset;
        } else {
            lp.topMargin = biasOffset;
        }
        view.setLayoutParams(lp);
    }
}
