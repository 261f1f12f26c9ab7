/*
 * Helpers that build or start view animations. View-animation objects are returned for the caller
 * to start, while ObjectAnimator calls start at once on a named view property. Others build a
 * crossfading TransitionDrawable or play a shake loaded from resources. Width is animated through
 * a private wrapper, whose setWidth ObjectAnimator finds by name and calls each frame.
 */
package com.dorratec.common.util;

import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.EditText;

import com.dorratec.common.R;

public class AnimationUtil {

    /**
     * @return 闪烁动画
     */
    public static Animation generateTwinkleAnimation() {
        // Goes from fully opaque to transparent in 500 ms and reverses on each repeat, so the view
        // fades out and back in until cleared.
        Animation ani = new AlphaAnimation(1, 0);
        ani.setDuration(500);
        ani.setRepeatCount(Animation.INFINITE);
        ani.setRepeatMode(Animation.REVERSE);
        return ani;
    }

    /**
     * 生成旋转动画
     *
     * @param from 开始角度
     * @param to   结束角度
     */
    public static Animation generateRotationAnimation(float from, float to) {
        // The pivot is the view's own centre (0.5, 0.5 relative to itself); fillAfter keeps the
        // end angle after the 200 ms run instead of snapping back.
        final RotateAnimation rotateAnimation = new RotateAnimation(
                from, to,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(200);
        rotateAnimation.setFillAfter(true);
        return rotateAnimation;
    }

    /**
     * repeatMode and repeatCount take ValueAnimator constants such as REVERSE and INFINITE; the
     * alpha values are keyframes, for example 1f then 0f.
     */
    public static void alphaAnimation(View target, int duration, int repeatMode, int repeatCount, float... alpha) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "alpha", alpha)
                .setDuration(duration);
        animator.setRepeatMode(repeatMode);
        animator.setRepeatCount(repeatCount);
        animator.start();
    }

    public static void alphaAnimation(View target, int duration, float... alpha) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "alpha", alpha)
                .setDuration(duration);
        animator.start();
    }

    public static void rotateAnimation(View target, int duration, float... rotate) {
        ObjectAnimator.ofFloat(target, "rotation", rotate).setDuration(duration).start();
    }

    public static void translationXAnimation(View target, int duration, float... rotate) {
        ObjectAnimator.ofFloat(target, "translationX", rotate).setDuration(duration).start();
    }

    public static void translationYAnimation(View target, int duration, float... rotate) {
        ObjectAnimator.ofFloat(target, "translationY", rotate).setDuration(duration).start();
    }

    public static void widthAnimation(View target, int duration, float... width) {
        // ObjectAnimator locates setWidth(float) on the wrapper by reflection and calls it with
        // each interpolated value.
        ObjectAnimator.ofFloat(new WrapperView(target), "width", width)
                .setDuration(duration)
                .start();
    }

    private static class WrapperView {
        private View mTarget;

        public WrapperView(View target) {
            this.mTarget = target;
        }

        public int getWidth() {
            // Reads the layout-param width rather than the measured width, so it can be a negative
            // constant such as MATCH_PARENT.
            return mTarget.getLayoutParams().width;
        }

        /**
         * Truncates to whole pixels and requests layout, because changing the layout params alone
         * does not re-measure the view.
         */
        public void setWidth(float width) {
            this.mTarget.getLayoutParams().width = (int) width;
            mTarget.requestLayout();
        }
    }

    /**
     * 过渡动画
     *
     * @param first  需要过渡的第一个图片
     * @param second 需要过渡到的第二个图片
     */
    @SuppressWarnings("deprecation")
    public static TransitionDrawable crossfadeDrawable(Drawable first, Drawable second) {
        final Drawable[] arrayDrawable = new Drawable[2];
        arrayDrawable[0] = first;
        arrayDrawable[1] = second;
        // Layer 0 shows first, and startTransition on the result moves to layer 1; crossfade makes
        // the first fade out while the second fades in.
        TransitionDrawable transitionDrawable = new TransitionDrawable(arrayDrawable);
        transitionDrawable.setCrossFadeEnabled(true);
        return transitionDrawable;
    }

    /**
     * 设置EditText为空时的抖动
     *
     * @param et 需要抖动的EditText
     */
    public static void shakeEmptyEditText(EditText et) {
        // The animation comes from the library's shake_error resource, loaded with the EditText's
        // own context.
        final Animation shake = AnimationUtils.loadAnimation(et.getContext(), R.anim.shake_error);
        et.startAnimation(shake);
    }

}
