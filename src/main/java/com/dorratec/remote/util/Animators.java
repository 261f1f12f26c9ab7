/*
 * Builds endlessly repeating, constant-speed property animators for a view's rotation and alpha,
 * and stops any animator while tolerating null. The getters return unstarted animators, so callers
 * must call start() and keep the reference to stop it later.
 */
package com.dorratec.remote.util;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class Animators {


    public static ObjectAnimator getRotation(View v) {
        // Defaults to one full turn per second.
        return getRotation(v, 1000);
    }

    public static ObjectAnimator getRotation(View v, long durationMillis) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(v, View.ROTATION.getName(), 0f, 360f);
        objectAnimator.setDuration(durationMillis).setInterpolator(new LinearInterpolator());
        // -1 is ValueAnimator.INFINITE, so the animator runs until it is cancelled or ended.
        objectAnimator.setRepeatCount(-1);
        return objectAnimator;
    }

    public static ObjectAnimator getAlpha(View v, long durationMillis) {
        // Starting and ending on .25 makes each repeat join without a jump.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(v, View.ALPHA.getName(), .25f, .7f, .25f);
        objectAnimator.setDuration(durationMillis).setInterpolator(new LinearInterpolator());
        objectAnimator.setRepeatCount(-1);
        return objectAnimator;
    }

    /**
     * cancel leaves the property where it stopped, whereas endAnimation sets its final value.
     */
    public static void cancelAnimation(Animator animator) {
        if (animator != null) {
            animator.cancel();
        }
    }

    public static void endAnimation(Animator animator) {
        if (animator != null) {
            animator.end();
        }
    }

}
