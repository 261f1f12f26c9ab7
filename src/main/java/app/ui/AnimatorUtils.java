/*
 * Provides null-tolerant stop helpers and factories for ObjectAnimators on a view's alpha,
 * rotation, X translation or Y translation. Every factory sets a linear interpolator and returns
 * the animator without starting it. The alpha and rotation factories also repeat forever, so a
 * caller must stop them with cancelAnimator or endAnimator, while the translation factories play
 * once.
 */
package app.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class AnimatorUtils {
    /**
     * cancel leaves the property at its current value, whereas end jumps it to the final value.
     * Both helpers do nothing for a null animator.
     */
    public static void cancelAnimator(Animator animator) {
        if (animator != null) {
            animator.cancel();
        }
    }

    public static void endAnimator(Animator animator) {
        if (animator != null) {
            animator.end();
        }
    }

    public static ObjectAnimator createPulseAnimator(View view, long timeLong) {
        // Fades from 0.25 to 0.7 and back to 0.25 over timeLong. Because the sequence ends where
        // it begins, each infinite repeat restarts without a visible jump.
        return createAlphaAnimator(view, timeLong, 0.25f, 0.7f, 0.25f);
    }

    public static ObjectAnimator createAlphaAnimator(View view, long timeLong, float... values) {
        final ObjectAnimator animator =
                ObjectAnimator.ofFloat(view, View.ALPHA.getName(), values).setDuration(timeLong);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        return animator;
    }

    /**
     * 默认动画帧
     *
     * @param view 动画View
     * @return ObjectAnimator
     */
    public static ObjectAnimator createDefaultRotation(View view) {
        return createRotationAnimator(view, 1000L);
    }

    /**
     * Create an infinite rotation animator.
     */
    public static ObjectAnimator createRotationAnimator(View view, long duration) {
        // Each cycle is one full turn, 0 to 360 degrees, per duration. With linear timing and
        // infinite repeat, the spin keeps a constant speed, for example 1000 ms per turn from
        // createDefaultRotation.
        final ObjectAnimator animator =
                ObjectAnimator.ofFloat(view, View.ROTATION.getName(),
                        0f, 360f).setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        return animator;
    }

    /**
     * 平移动画
     *
     * @param view     View
     * @param timeLong 动画时长
     * @param values   坐标
     * @return ObjectAnimator
     */
    public static ObjectAnimator createTranslationXAnimator(View view, long timeLong, float... values) {
        // No repeat count is set here, so the move runs through the values once and stops.
        final ObjectAnimator animator =
                ObjectAnimator.ofFloat(view, View.TRANSLATION_X.getName(), values).setDuration(timeLong);
        animator.setInterpolator(new LinearInterpolator());
        return animator;
    }

    public static ObjectAnimator createTranslationYAnimator(View view, long timeLong, float... values) {
        final ObjectAnimator animator =
                ObjectAnimator.ofFloat(view, View.TRANSLATION_Y.getName(), values).setDuration(timeLong);
        animator.setInterpolator(new LinearInterpolator());
        return animator;
    }
}
