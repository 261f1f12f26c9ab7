/*
 * Base for data-binding dialog fragments whose window style comes from overridable hooks: on each
 * onStart, dim, animation, offsets, gravity, size, background and focusability are written into
 * the dialog window. Gravity and offsets can also be set per instance, and a null field falls back
 * to CENTER and 0. showDialog repeats the focus-flag choice right after showing and copies the
 * activity's system UI flags back whenever the navigation bar reappears. An optional
 * MutableLiveData<Boolean> links dismissal to outside state: the caller shows the dialog, and once
 * the binding exists a false value dismisses it.
 */
package com.dorratec.remote.widge;

import app.livedata.LiveDataCombiner;
import app.livedata.LiveDataSetter;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import com.dorratec.component.dialogfragment.BaseBindingDialogFragment;
import com.dorratec.remote.R;

import java.util.Objects;

public abstract class BaseBindingDialog extends BaseBindingDialogFragment {

    /**
     * Null means no override, so getGravity returns Gravity.CENTER; the offsets below default to 0
     * the same way.
     */
    public Integer gravity;
    public Integer xOffset;
    public Integer yOffset;
    /**
     * True clears FLAG_NOT_FOCUSABLE so inputs in the dialog can take focus; false adds the flag.
     */
    public boolean clearNotFocusable = true;
    @Nullable
    public MutableLiveData<Boolean> showDialogLiveData;

    @StyleRes
    public int getAnimationStyle() {
        return R.style.DialogAnimationsFade;
    }

    public float getDimAmount() {
        // 0 means the area behind the dialog is not dimmed.
        return 0.f;
    }

    public int getWindowWidth() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    public int getWindowHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Nullable
    public Drawable getBackgroundDrawable() {
        return null;
    }

    public int getGravity() {
        return gravity != null ? gravity : Gravity.CENTER;
    }

    public int getXOffset() {
        return xOffset != null ? xOffset : 0;
    }

    public int getYOffset() {
        return yOffset != null ? yOffset : 0;
    }

    public boolean isClearNotFocusable() {
        return clearNotFocusable;
    }

    public void setClearNotFocusable(boolean clearNotFocusable) {
        this.clearNotFocusable = clearNotFocusable;
    }

    public void setShowDialogLiveData(MutableLiveData<Boolean> showDialogLiveData) {
        this.showDialogLiveData = showDialogLiveData;
    }
    /**
     * 设置dialog的样式 最终都是通过WindowManager.LayoutParams传入
     **/
    public void applyWindowParams() {
        // requireDialog throws IllegalStateException if the fragment has no dialog, so this runs
        // only while the dialog exists, as in onStart.
        Dialog dialog = requireDialog();
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            // The attributes object is changed in place and then pushed back with setAttributes so
            // the window applies the changes.
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Dim comes from getDimAmount, so a subclass can override it to dim this window.
            lp.dimAmount = getDimAmount();
            lp.windowAnimations = getAnimationStyle();
            lp.x = getXOffset();

            lp.y = getYOffset();
            lp.gravity = getGravity();
            dialogWindow.setAttributes(lp);

            // The size comes from getWindowWidth and getWindowHeight, WRAP_CONTENT by default.
            dialogWindow.setLayout(getWindowWidth(), getWindowHeight());

            dialogWindow.setNavigationBarColor(Color.TRANSPARENT);

            // The default null background leaves the window without a background drawable of its
            // own.
            dialogWindow.setBackgroundDrawable(getBackgroundDrawable());
       
            if (isClearNotFocusable()) {
                // 清除不能获取焦点属性，让Editext 也能获取焦点
                dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            } else {
                dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
        }
    }

    public void setGravity(Integer gravity) {
        this.gravity = gravity;
    }

    public void setXOffset(Integer xOffset) {
        this.xOffset = xOffset;
    }

    public void setYOffset(Integer yOffset) {
        this.yOffset = yOffset;
    }

    public void dismissIfShowing() {
        // isAdded is checked first, so getDialog is only read for an attached fragment;
        // requireNonNull then throws if that fragment has no dialog.
        if (this.isAdded() && Objects.requireNonNull(this.getDialog()).isShowing()) {
            this.dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart so the dialog window exists; style changes made to the hooks
        // take effect on the next start.
        applyWindowParams();
    }

    @Override
    public void showDialog(FragmentManager fragmentManager) {
        // The focus flag is set here as well as in onStart, so it is already right once the dialog
        // is showing.
        super.showDialog(fragmentManager);

        Dialog dialog = this.getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            if (isClearNotFocusable()) {
                // 清除不能获取焦点属性，让Editext 也能获取焦点
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
            // When the navigation bar reappears (the HIDE_NAVIGATION bit is clear), the activity's
            // current system UI flags are copied onto the dialog's decor view so the dialog
            // matches the activity again.
            window.getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> {
                if ((visibility & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0) {
                    this.getDialog().getWindow().getDecorView().setSystemUiVisibility(this.getActivity().getWindow().getDecorView().getSystemUiVisibility());
                }
            });
        }
    }

    @Override
    public void onBindingCreated(ViewDataBinding mBinding) {
        if (showDialogLiveData != null) {
            LiveDataCombiner.asSingleEvent(showDialogLiveData, true).observe(getViewLifecycleOwner(), show -> {
                //显示由外部直接调用 所以这里只负责取消 否则FragmentManager会报IllegalStateException
                if (!show) {
                    dismissIfShowing();
                }
            });
        }
    }

    public void resetShowDialog(){
        // Writes false back to the shared flag, which is the value the observer in
        // onBindingCreated treats as a dismiss request.
        LiveDataSetter.setValueIfChanged(showDialogLiveData, Boolean.FALSE);
    }
}
