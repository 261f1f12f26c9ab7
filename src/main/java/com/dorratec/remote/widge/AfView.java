/*
 * Draws a tap-to-focus frame over a camera preview. A touch moves a square frame so it is centered
 * on the touch point, clamped inside the view, then plays a shrink animation and reports the
 * frame's center as 0–1 coordinates to a FocusPointStateListener. Tapping the frame itself toggles
 * a lock, which shows an icon inside the frame and a caption near the top; while locked with the
 * frame shown, touches no longer move it. After each change a two-second RxJava timer fades the
 * frame to half opacity, and its Disposable is kept so a newer change or detaching cancels it.
 * Data binding adapters feed in the lock state, frame visibility, orientation and an outside focus
 * point.
 */
package com.dorratec.remote.widge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

import com.dorratec.remote.R;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 自定义拍照模块 - 对焦
 *
 */
public class AfView extends FrameLayout {
    public final long fadeDelayMillis = 100L;
    public ScaleAnimation scaleAnimation; // 按压效果
    public ImageView lockIcon; // 锁定图标
    public TextView lockText; // 锁定文字
    public FrameLayout focusView; // 聚焦点
    public FocusChangeListener focusChangeListener;
    public FocusPointStateListener focusPointStateListener;
    public Disposable disposable;
    /**
     * Lock state; while true and the frame is shown, onTouchEvent passes touches straight to the
     * superclass instead of moving the frame.
     */
    public boolean locked;
    public boolean showFrame;
    public final boolean fadeEnabled = false;
    /**
     * Chooses the coordinate mapping in setFocusPoint and notifyFocusPointState; portrait swaps
     * the axes.
     */
    public boolean landscape = true;
    /**
     * Side of the square focus frame in pixels; half of it is the offset between the frame's
     * top-left corner and its center throughout this class.
     */
    public final int focusSize = (int) getResources().getDimension(R.dimen.dp66);
    public final int lockIconSize = (int) getResources().getDimension(R.dimen.dp12);

    // ---------- Constructor ----------

    public AfView(Context context) {
        super(context);
        initViews(context, null, 0, 0);
    }

    public AfView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs, 0, 0);
    }

    public AfView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs, defStyleAttr, 0);
    }

    public AfView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context, attrs, defStyleAttr, defStyleRes);
    }

    // ---------- Binding ----------

    @BindingAdapter({"isLocked"})
    public static void bindLocked(AfView afView, boolean isLocked) {
        afView.setLocked(isLocked);
    }

    /**
     * A null point hides the frame; otherwise the array must hold at least two values, x then y,
     * both in 0–1.
     */
    @BindingAdapter({"location"})
    public static void bindLocation(AfView afView, float[] focusPoint) {
        if (focusPoint == null) {
            afView.setShowFrame(false);
        } else {
            afView.setFocusPoint(focusPoint[0], focusPoint[1]);
        }
    }

    /**
     * A null binding value counts as landscape, matching the field's default.
     */
    @BindingAdapter({"isLandscape"})
    public static void bindLandscape(AfView afView, Boolean isLandscape) {
        afView.setLandscape(isLandscape == null || isLandscape);
    }

    @BindingAdapter({"showAfFrame"})
    public static void bindShowAfFrame(AfView afView, boolean showAfFrame) {
        afView.setShowFrame(showAfFrame);
    }

    // ---------- Animation ----------

    /**
     * 对焦框选择动画
     */
    public final void playScaleAnimation() {
        // Any running animation is cancelled first, so repeated taps restart the effect instead of
        // stacking.
        if (scaleAnimation != null) {
            scaleAnimation.cancel();
            scaleAnimation = null;
        }
        float pivotX = focusView.getX() + focusSize / 2f;
        float pivotY = focusView.getY() + focusSize / 2f;
        // Shrinks the frame from 1.4x to its normal size over 150 ms, with the pivot taken from
        // the frame's position plus half its size.
        scaleAnimation = new ScaleAnimation(1.4f, 1f, 1.4f, 1f, pivotX, pivotY);
        scaleAnimation.setDuration(150);
        scaleAnimation.setInterpolator(new AccelerateInterpolator());
        focusView.startAnimation(scaleAnimation);
    }

    public final void notifyFocusPointState() {
        // The frame's center is divided by the view size to give 0–1 values; e.g. with a 1000x600
        // view and the frame's center at (250, 450), the result is (0.25, 0.75).
        float x = (focusView.getX() + focusSize / 2f) / getWidth();
        float y = (focusView.getY() + focusSize / 2f) / getHeight();
        // Portrait maps (x, y) to (y, 1 - x), so (0.25, 0.75) is reported as (0.75, 0.75);
        // setFocusPoint applies the inverse mapping.
        if (!landscape) {
            float temp = x;
            x = y;
            y = 1 - (temp);
        }
        if (focusPointStateListener != null) {
            focusPointStateListener.onFocusPointState(x, y, locked);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setupClickListener(Context context) {
        // A tap on the frame flips the lock and makes the frame fully opaque again; toggleLock
        // then restarts the fade timer.
        focusView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleLock();
                setFade(false);
            }
        });
    }

    public final void createFocusView(Context context) {
        focusView = new FrameLayout(context);
        focusView.setBackgroundResource(R.drawable.ic_focus);
        // The frame must exist before createLockIcon, which adds the icon inside it.
        addView(focusView, focusSize, focusSize);

        createLockIcon(context);
        setupClickListener(context);
    }

    public final void createLockIcon(Context context) {
        lockIcon = new ImageView(context);
        lockIcon.setImageResource(R.drawable.ic_focus_lock);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER);
        // The WRAP_CONTENT size is replaced by a fixed square, and the icon sits at the center of
        // the frame.
        params.width = params.height = lockIconSize;
        params.gravity = Gravity.CENTER;
        focusView.addView(lockIcon, params);
    }

    public final void createLockText(Context context) {
        lockText = new TextView(context);
        lockText.setText(context.getString(R.string.camera_af_lock));
        lockText.setBackgroundResource(R.drawable.shape_rectangle_gray_2_corner);
        lockText.setIncludeFontPadding(false);
        lockText.setPadding((int) getResources().getDimension(R.dimen.dp4), (int) getResources().getDimension(R.dimen.dp2), (int) getResources().getDimension(R.dimen.dp4), (int) getResources().getDimension(R.dimen.dp2));
        lockText.setTextColor(ContextCompat.getColor(context, R.color.com_color_white));
        lockText.setTextSize(14f);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // The caption is added to this view rather than to the frame, so it stays near the top
        // center wherever the frame moves.
        params.topMargin = (int) getResources().getDimension(R.dimen.dp50);
        addView(lockText, params);
    }

    public final void scheduleFade() {
        // Cancelling first means only the most recent change counts toward the fade.
        cancelFadeTimer();
        Single.timer(2L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Long>() {
                    @Override
                    public void onSuccess(Long aLong) {
                        setFade(true);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeping the Disposable lets cancelFadeTimer and onDetachedFromWindow
                        // stop a pending fade.
                        disposable = d;
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    public final void toggleLock() {
        // Flips the lock, updates the icon and caption, restarts the fade timer and reports the
        // new lock state with the current point.
        locked = !locked;
        setLocked(locked);
        scheduleFade();
        notifyFocusPointState();
    }

    public final PointF clampPoint(float x, float y) {
        PointF point = new PointF();
        // Keeps the center at least half a frame from each edge so the whole frame stays inside;
        // e.g. width 1000 and focusSize 66 turn x = 10 into 33 and x = 990 into 967. If the view
        // is narrower than the frame, the right-edge check runs last and wins.
        if (x < focusSize / 2f) {
            x = focusSize / 2f;
        }
        if (x > getWidth() - focusSize / 2f) {
            x = getWidth() - focusSize / 2f;
        }
        if (y < focusSize / 2f) {
            y = focusSize / 2f;
        }
        if (y > getHeight() - focusSize / 2f) {
            y = getHeight() - focusSize / 2f;
        }
        point.set(x, y);
        return point;
    }

    public final void cancelFadeTimer() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    // ---------- Cleanup ----------

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a pending fade and the scale animation, so neither runs after the view leaves the
        // window.
        cancelFadeTimer();
        if (scaleAnimation != null) {
            scaleAnimation.cancel();
        }
    }

    // ---------- Touch ----------
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While locked with the frame shown, a touch neither moves the frame nor changes the lock.
        if (locked && showFrame) {
            return super.onTouchEvent(event);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch unlocks, shows the frame at full opacity and centers it on the
                // clamped touch point; the animation, fade timer and listener then all use this
                // new position.
                setLocked(false);
                setShowFrame(true);
                setFade(false);
                PointF pointF = clampPoint(event.getX(), event.getY());
                focusView.setX(pointF.x - focusSize / 2f);
                focusView.setY(pointF.y - focusSize / 2f);
                playScaleAnimation();
                scheduleFade();
                notifyFocusPointState();
                break;

            case MotionEvent.ACTION_UP:
                // ACTION_UP restarts the two-second fade, so the count begins again from that
                // point.
                scheduleFade();
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Forwards window focus changes to the listener set through setOnFocusChangeListener.
        if (focusChangeListener != null) {
            focusChangeListener.onFocusChanged(hasWindowFocus);
        }
    }

    public final void initViews(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Attributes and style arguments are not read; the caption is added after the frame, so it
        // is drawn above it.
        createFocusView(context);
        createLockText(context);
    }

    /**
     * 需要将视图的中心点映射到屏幕坐标
     * 坐标参数在正方形(0-1,0-1)内
     */
    public void setFocusPoint(@FloatRange(from = 0.0, to = 1.0) float ox, @FloatRange(from = 0.0, to = 1.0) float oy) {
        // Converts a 0–1 point into the frame's top-left corner. In landscape, (0.5, 0.5) in a
        // 1000x600 view gives (467, 267). In portrait, x comes from 1 - oy and y from ox, so (0.2,
        // 0.1) gives (867, 87). No clamping and no visibility change happen here.
        float x, y;
        if (landscape) {
            x = ox * getWidth() - focusSize / 2f;
            y = oy * getHeight() - focusSize / 2f;
        } else {
            x = getWidth() * (1 - oy) - focusSize / 2f;
            y = getHeight() * (ox) - focusSize / 2f;
        }

        focusView.setX(x);
        focusView.setY(y);
    }

    public void setLandscape(boolean landscape) {
        this.landscape = landscape;
    }

    // ---------- Public API ----------

    public final void setViewVisible(View view, boolean isVisible) {
        // setVisibility is called only when the state actually changes; hiding uses GONE.
        if (isVisible) {
            if (view.getVisibility() != VISIBLE) {
                view.setVisibility(VISIBLE);
            }
        } else {
            if (view.getVisibility() != GONE) {
                view.setVisibility(GONE);
            }
        }
    }

    public void setFade(boolean fade) {
        // Faded means alpha 0.5, otherwise 1; the alpha is only written when it differs.
        if (fade) {
            if (focusView.getAlpha() != 0.5f) {
                focusView.setAlpha(0.5f);
            }
        } else {
            if (focusView.getAlpha() != 1f) {
                focusView.setAlpha(1f);
            }
        }
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        setViewVisible(lockIcon, this.locked);
        // The caption needs both the lock and a visible frame; the icon needs only the lock.
        setViewVisible(lockText, this.locked && showFrame);
    }

    public void setOnFocusChangeListener(FocusChangeListener focusChangeListener) {
        this.focusChangeListener = focusChangeListener;
    }

    public void setOnFocusPointStateListener(FocusPointStateListener focusPointStateListener) {
        this.focusPointStateListener = focusPointStateListener;
    }

    public void setShowFrame(boolean showFrame) {
        this.showFrame = showFrame;
        // Hiding the frame also hides the lock icon, since the icon lives inside it.
        setViewVisible(focusView, showFrame);
    }

    public interface FocusChangeListener {
        void onFocusChanged(boolean hasFocus);
    }

    public interface FocusPointStateListener {
        /**
         * Coordinates use the same orientation mapping that setFocusPoint accepts.
         */
        void onFocusPointState(@FloatRange(from = 0.0, to = 1.0) float ox, @FloatRange(from = 0.0, to = 1.0) float oy, boolean isLocked);
    }
}
