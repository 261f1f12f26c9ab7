/*
 * Tracks and controls the soft keyboard for an activity. Adding a listener installs a global
 * layout listener on the decor view that works out keyboard visibility from the height of the
 * visible frame. That layout listener reports changes to the caller and writes the shared static
 * flag. The map from caller listeners to layout listeners lets a repeated add or a remove detach
 * the right one. The other methods wrap InputMethodManager calls, and
 * hideSoftKeyboardOnTouchOutside combines a hit test with a delayed hide.
 */
package com.dorratec.common.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;
import java.util.Map;

import logging2.Logger2;

public class SoftKeyboardUtils {
    public static final String TAG = "c0";

    /**
     * Written by every registered layout listener after each layout, so with several registered it
     * holds the value from whichever ran last.
     */
    public static boolean softKeyboardVisible = false;
    /**
     * Keyed by caller listener, so each caller owns at most one layout listener; entries stay
     * until removeOnSoftKeyboardVisibleListener is called.
     */
    public static final Map<OnSoftKeyboardVisibleListener, OnGlobalLayoutListener> keyboardListeners =
            new HashMap<>();

    public static boolean isSoftKeyboardVisible() {
        return softKeyboardVisible;
    }

    public static boolean setSoftKeyboardVisible(boolean visible) {
        SoftKeyboardUtils.softKeyboardVisible = visible;
        return visible;
    }

    public static void addOnSoftKeyboardVisibleListener(Activity activity, OnSoftKeyboardVisibleListener listener) {
        Logger2.log("addOnSoftKeyBoardVisibleListener, activity : %s, listener : %s",
                activity.toString(), listener.toString());
        // 注册键盘弹出监听
        final View decorView = activity.getWindow().getDecorView();
        // 初始化键盘隐藏
        setSoftKeyboardVisible(false);

        final ViewTreeObserver viewTreeObserver = decorView.getViewTreeObserver();
        OnGlobalLayoutListener globalListener = new OnGlobalLayoutListener() {
            // Starts false, so a first layout with the keyboard hidden sends no callback, while a
            // keyboard that is already shown is reported on the first layout.
            private boolean lastVisible = false;

            @Override
            public void onGlobalLayout() {
                // For example, a 2000 px decor view with a visible frame from 0 to 1200 gives 0.6,
                // below 0.8, so the keyboard counts as shown; a frame from 0 to 1900 gives 0.95
                // and counts as hidden. A zero decor height with a positive frame height divides
                // to infinity and reads as hidden.
                Rect r = new Rect();
                // 获取当前界面可视部分
                decorView.getWindowVisibleDisplayFrame(r);
                // 获取屏幕的高度
                int screenHeight = decorView.getHeight();
                // 计算可视部分所占屏幕的百分比
                double visualPercent = (double) (r.bottom - r.top) / screenHeight;
                // 判断键盘显示状态
                boolean visible = visualPercent < 0.8;

                // Notifies only on a change of this listener's own state; the shared flag is updated after every layout.
                if (visible != lastVisible) {
                    lastVisible = visible;
                    listener.onSoftKeyboardVisibilityChanged(visible);
                    Logger2.log("addOnSoftKeyBoardVisibleListener, onSoftKeyBoardVisible visible : %s", visible);
                }
                setSoftKeyboardVisible(visible);
            }
        };

        // put returns the layout listener left by an earlier add for the same caller; detaching it
        // first stops two layout listeners from reporting to one caller.
        OnGlobalLayoutListener lastListener = keyboardListeners.put(listener, globalListener);
        if (lastListener != null) {
            viewTreeObserver.removeOnGlobalLayoutListener(lastListener);
        }
        viewTreeObserver.addOnGlobalLayoutListener(globalListener);
    }

    public static void removeOnSoftKeyboardVisibleListener(Activity activity, OnSoftKeyboardVisibleListener listener) {
        // Taking the entry out first means a second remove for the same listener finds null and
        // returns without touching the view tree.
        OnGlobalLayoutListener globalListener = keyboardListeners.remove(listener);
        if (globalListener == null) return;
        View decorView = activity.getWindow().getDecorView();
        ViewTreeObserver viewTreeObserver = decorView.getViewTreeObserver();
        viewTreeObserver.removeOnGlobalLayoutListener(globalListener);
    }

    /**
     * 隐藏软键盘
     */
    public static void hideSoftKeyboard(Context context, View focusView) {
        if (context != null && focusView != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
        }
    }

    /**
     * 显示软键盘
     */
    public static void showSoftKeyboard(Context context, View focusView) {
        if (context != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(focusView, InputMethodManager.SHOW_FORCED);
        }
    }

    /**
     * 切换软键盘状态
     */
    public static void toggleSoftKeyboard(Context context) {
        if (context != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
        }
    }

    public static boolean isInputMethodActive(Context context) {
        if (context != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // With no view argument, isActive reports whether any view is currently active in the
            // input method.
            return imm.isActive();
        }
        return false;
    }

    /**
     * Returns false for any focus view that is not an EditText, null included. The bounds are
     * strict, so a touch exactly on an edge counts as outside.
     */
    public static boolean isOutsideEditText(View focusView, MotionEvent ev, boolean offsetYHeight) {
        if (focusView instanceof EditText) {
            int[] l = {0, 0};
            focusView.getLocationOnScreen(l);
            int left = l[0], top = l[1], bottom = top + focusView.getHeight(), right = left + focusView.getWidth();
            // With the offset, a 300x50 field at (100, 800) is tested against x from 100 to 150
            // and y from 500 to 800.
            if (offsetYHeight) {
                // 偏移时检测区域移到焦点 View 上方，并交换宽高
                left = l[0];
                top = l[1] - focusView.getWidth();
                bottom = l[1];
                right = left + focusView.getHeight();
            }
            // 点击位置在当前焦点 View 外部时返回 true
            return !(ev.getRawX() > left && ev.getRawX() < right && ev.getRawY() > top && ev.getRawY() < bottom);
        }
        return false;
    }

    public static void hideSoftKeyboardOnTouchOutside(Activity activity, MotionEvent ev, boolean offsetYHeight) {
        // Only ACTION_DOWN is handled, so one gesture leads to at most one check.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            final View curFocusView = activity.getCurrentFocus();
            // 弹出键盘偏移
            if (isOutsideEditText(curFocusView, ev, offsetYHeight) && activity instanceof LifecycleOwner) {
                // The 100 ms delay lets focus move to a newly tapped view before the check runs;
                // activities that are not a LifecycleOwner never get the hide.
                TimerTaskUtil.timerRx(100L, (LifecycleOwner) activity, new TimerTaskUtil.OnRxTimerListener() {
                    @Override
                    public void onComplete() {
                        // 焦点已转到另一个输入框时不隐藏键盘
                        View newFocusView = activity.getCurrentFocus();
                        // curFocusView is non-null here because isOutsideEditText returns true
                        // only for an EditText.
                        if (!(newFocusView != null && !curFocusView.equals(newFocusView) && newFocusView instanceof
                                EditText)) {
                            hideSoftKeyboard(curFocusView.getContext(), curFocusView);
                        }
                    }
                });
            }

        }
    }

    /**
     * Called from a layout listener only when that listener's own visibility reading flips.
     */
    public interface OnSoftKeyboardVisibleListener {
        void onSoftKeyboardVisibilityChanged(boolean visible);
    }
}
