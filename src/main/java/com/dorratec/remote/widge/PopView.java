/*
 * A wrap-content pop-up label inflated from layout_connect_pop that toggles between an idle and a
 * loading look. startProgress and stopProgress flip mLoading, swap background and text color, show
 * or hide a spinning icon and play a short scale pulse, while show plays a larger pop-in. The
 * mLoading guard makes repeated start or stop calls no-ops, so only one rotation animator runs at
 * a time.
 */
package com.dorratec.remote.widge;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorratec.remote.R;
import com.dorratec.remote.util.Animators;

public class PopView extends FrameLayout {

    TextView mTextView;
    ViewGroup mLayout;
    ImageView mImageView;
    /**
     * True between startProgress and stopProgress; read through isLoading.
     */
    boolean mLoading = false;
    /**
     * Kept so stopProgress can cancel the endless spin started in startProgress.
     */
    private ObjectAnimator mRotationAnimator;

    public PopView(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        inflate(context, R.layout.layout_connect_pop, this);

        mLayout = findViewById(R.id.layout);
        mTextView = findViewById(R.id.tv_name);
        mImageView = findViewById(R.id.iv_progress);
    }

    public void setText(String text) {
        mTextView.setText(text);
    }

    public void startProgress() {
        if (isLoading()) {
            return;
        }
        mLoading = true;
        mImageView.setVisibility(VISIBLE);
        mLayout.setBackgroundResource(R.drawable.shape_rect_00);
        mTextView.setTextColor(getResources().getColor(R.color.com_color_white, null));
        // A new one-second-per-turn animator is created on each start and repeats until
        // stopProgress cancels it.
        mRotationAnimator = Animators.getRotation(mImageView);
        mRotationAnimator.start();

        // Over 100 ms the layout shrinks to 0.9, overshoots to 1.1 and settles at its normal size,
        // giving a brief pulse.
        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(mLayout, View.SCALE_X.getName(), 0.9f, 1.1f, 1f);
        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(mLayout, View.SCALE_Y.getName(), 0.9f, 1.1f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(100);
        animatorSet.playTogether(objectAnimatorX, objectAnimatorY);
        animatorSet.start();
    }

    public void stopProgress() {
        if (!isLoading()) {
            return;
        }
        mLoading = false;

        // Mirror of the start pulse: 1.1 down to 0.9, then back to 1.
        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(mLayout, View.SCALE_X.getName(), 1.1f, 0.9f, 1f);
        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(mLayout, View.SCALE_Y.getName(), 1.1f, 0.9f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(100);
        animatorSet.playTogether(objectAnimatorX, objectAnimatorY);
        animatorSet.start();

        // Cancelling leaves the icon at its current angle; it is hidden just after.
        Animators.cancelAnimation(mRotationAnimator);
        mTextView.setTextColor(getResources().getColor(R.color.com_color_black, null));
        mLayout.setBackgroundResource(R.drawable.shape_rect_f1);
        mImageView.setVisibility(GONE);
    }

    public void show() {
        // Pops in from 40% to 120% and back to full size in 200 ms; visibility is not changed
        // here.
        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(mLayout, View.SCALE_X.getName(), 0.4f, 1.2f, 1f);
        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(mLayout, View.SCALE_Y.getName(), 0.4f, 1.2f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(200);
        animatorSet.playTogether(objectAnimatorX, objectAnimatorY);
        animatorSet.start();

    }

    public boolean isLoading() {
        return mLoading;
    }

}
