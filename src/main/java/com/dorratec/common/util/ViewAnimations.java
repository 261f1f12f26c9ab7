/*
 * Helpers for view animations. The ObjectAnimator methods animate a named float property and start
 * at once, while the Animation and TransitionDrawable builders return objects for the caller to
 * start. WidthHolder turns layout width into a property so animateWidth can use the same
 * ObjectAnimator path.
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

public class ViewAnimations {
    public static void animateWidth(View view, int i2, float... fArr) {
        // ObjectAnimator finds setWidth on WidthHolder through the property name "width"; each
        // frame changes layout width and requests layout, so the view reflows rather than scaling.
        ObjectAnimator duration = ObjectAnimator.ofFloat(new WidthHolder(view), "width", fArr).setDuration(i2);
        duration.start();
    }

    /**
     * repeatMode takes ValueAnimator.RESTART or REVERSE, and repeatCount takes a count or
     * ValueAnimator.INFINITE.
     */
    public static void animateAlphaRepeat(View view, int duration, int repeatMode, int repeatCount, float... fArr) {
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, "alpha", fArr);
        ofFloat.setDuration(duration);
        ofFloat.setRepeatMode(repeatMode);
        ofFloat.setRepeatCount(repeatCount);
        ofFloat.start();
    }

    public static void animateAlpha(View view, int i2, float... fArr) {
        ObjectAnimator duration = ObjectAnimator.ofFloat(view, "alpha", fArr).setDuration(i2);
        duration.start();
    }

    public static class WidthHolder {
        public View view;

        public WidthHolder(View view) {
            this.view = view;
        }

        public int getWidth() {
            // Layout params width can be a MATCH_PARENT or WRAP_CONTENT constant rather than a
            // pixel size.
            return this.view.getLayoutParams().width;
        }

        public void setWidth(float width) {
            // The cast truncates toward zero, so 120.9 becomes 120.
            this.view.getLayoutParams().width = (int) width;
            this.view.requestLayout();
        }
    }

    public static TransitionDrawable crossFade(Drawable drawable, Drawable drawable2) {
        TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{drawable, drawable2});
        // With cross-fade on, the first drawable fades out while the second fades in; nothing
        // moves until startTransition is called on the result.
        transitionDrawable.setCrossFadeEnabled(true);
        return transitionDrawable;
    }

    public static Animation createRotateAnimation(float fromDegrees, float toDegrees) {
        // Type 1 is Animation.RELATIVE_TO_SELF, so 0.5 on both axes pivots around the view's
        // center; fill-after keeps the final angle once it ends.
        RotateAnimation rotateAnimation = new RotateAnimation(fromDegrees, toDegrees, 1, 0.5f, 1, 0.5f);
        rotateAnimation.setDuration(200L);
        rotateAnimation.setFillAfter(true);
        return rotateAnimation;
    }

    public static Animation createBlinkAnimation() {
        // Fades fully out over 500 ms and back again, repeating until the animation is cancelled
        // or cleared.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(500L);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        return alphaAnimation;
    }

    public static void animateRotation(View view, int i2, float... fArr) {
        ObjectAnimator duration = ObjectAnimator.ofFloat(view, "rotation", fArr).setDuration(i2);
        duration.start();
    }

    public static void shakeError(EditText editText) {
        // Loads the shake_error animation resource again on each call and starts it on the field.
        editText.startAnimation(AnimationUtils.loadAnimation(editText.getContext(),
                R.anim.shake_error));
    }

    public static void animateTranslationX(View view, int i2, float... fArr) {
        ObjectAnimator duration = ObjectAnimator.ofFloat(view, "translationX", fArr).setDuration(i2);
        duration.start();
    }

    public static void animateTranslationY(View view, int i2, float... fArr) {
        ObjectAnimator duration = ObjectAnimator.ofFloat(view, "translationY", fArr).setDuration(i2);
        duration.start();
    }
}
