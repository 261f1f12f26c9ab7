/*
 * Base dialog fragment that inflates a subclass layout, lets the subclass bind and set up its
 * views, and styles the window on each start as a fixed-size, centered, undimmed box with its own
 * background. A cancel mode read in the constructor decides whether the dialog can be cancelled.
 * The notFocusable field decides whether FLAG_NOT_FOCUSABLE, added when the view is created, is
 * cleared again so text fields can take input. showDialog shows the dialog synchronously, copies
 * the activity's system UI flags and calls onShow on registered listeners. dismiss,
 * dismissAllowingStateLoss and onDetach call onDismiss, and the list is dropped after the first
 * such call.
 */
package com.dorratec.remote.widge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.remote.R;

import java.util.ArrayList;
import java.util.List;

public abstract class FocusDialogFragment extends AppCompatDialogFragment {
    /**
     * Cancel modes returned by getCancelMode; only MODE_CANCELABLE makes the fragment cancelable.
     */
    public static final int MODE_CANCELABLE = 0;
    public static final int MODE_LOCKED = 1;
    public static final int MODE_DISMISS_ONLY = 2;
    public String dialogTag;
    /**
     * Despite the name, true causes FLAG_NOT_FOCUSABLE to be cleared in applyDialogWindow and
     * showDialog, so the window can take focus.
     */
    public boolean notFocusable = true;
    public List<ShowDismissListener> dismissListeners;

    public FocusDialogFragment() {
        // getCancelMode is called during construction, so an override that reads the subclass's
        // own fields sees their default values.
        setCancelable(getCancelMode() == MODE_CANCELABLE);
    }

    public abstract int getLayoutId();

    public abstract void bindViews(View view);

    public void setDialogTag(String tagDialog) {
        this.dialogTag = tagDialog;
    }

    public boolean isNotFocusable() {
        return notFocusable;
    }

    public boolean shouldKeepFocusable() {
        return !isNotFocusable();
    }

    public void setNotFocusable(boolean clearNotFocusable) {
        this.notFocusable = clearNotFocusable;
    }

    public int getCancelMode() {
        return MODE_CANCELABLE;
    }

    public int getThemeStyle() {
        return 0;
    }

    public final boolean isCancelableMode() {
        return getCancelMode() == MODE_CANCELABLE;
    }

    public final boolean isLockedMode() {
        return getCancelMode() == MODE_LOCKED;
    }

    public final boolean isDismissOnlyMode() {
        return getCancelMode() == MODE_DISMISS_ONLY;
    }

    public boolean isBackgroundDimmed() {
        return false;
    }

    public final boolean isCanceledOnTouchOutside() {
        // True only when notFocusable is false and the mode is cancelable; with the default
        // notFocusable = true, touching outside never cancels.
        return shouldKeepFocusable() && isCancelableMode();
    }

    public float getDimAmount() {
        return 0.f;
    }

    public int getGravity() {
        return Gravity.CENTER;
    }

    public int getWindowOffset() {
        return 0;
    }

    public void applyWindowSize(Window window) {
        window.setLayout(DensityUtil.dp(320f), DensityUtil.dp(250f));
    }

    public void applyDialogWindow() {
        // Called from onStart, when getDialog is expected to be non-null.
        getDialog().setCanceledOnTouchOutside(isCanceledOnTouchOutside());

        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow != null) {
            // The fields are written straight into the window's attributes object and only take
            // effect through setAttributes at the end of this method.
            dialogWindow.getAttributes().dimAmount = 0.0F;
            dialogWindow.getAttributes().windowAnimations = R.style.DialogAnimationsFade;
            dialogWindow.getAttributes().x = 0;

            dialogWindow.getAttributes().y = 0;
            dialogWindow.getAttributes().gravity = Gravity.CENTER;
            // Size comes from applyWindowSize, 320x250 dp by default; subclasses override it to
            // resize.
            applyWindowSize(dialogWindow);

            dialogWindow.setNavigationBarColor(Color.TRANSPARENT);
            Drawable drawable = getResources().getDrawable(R.drawable.shape_focus_dialog, null);
            dialogWindow.setBackgroundDrawable(drawable);

            // Clears the flag that onViewCreated added, so text fields can get the keyboard.
            if (isNotFocusable()) {
                // 清除不能获取焦点属性，让Editext 也能获取焦点
                dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
            dialogWindow.setAttributes(dialogWindow.getAttributes());
        }
    }

    public void showDialog(FragmentManager fragmentManager) {
        // A null manager is ignored silently.
        if (fragmentManager != null) {
            try {
                super.show(fragmentManager, getDialogTag());
                // Running the transaction at once creates the dialog now, so getDialog below is
                // not null.
                fragmentManager.executePendingTransactions();
                if (getDialog() != null) {
                    Window window = getDialog().getWindow();
                    if (window != null) {
                        if (getActivity() != null && getActivity().getWindow() != null) {
                            // Copies the activity's system UI flags so the dialog keeps the same
                            // bar visibility.
                            window.getDecorView().setSystemUiVisibility(this.getActivity().getWindow().getDecorView().getSystemUiVisibility());
                        }
                        // 清除不能获取焦点属性，让Editext 也能获取焦点
                        if (isNotFocusable()) {
                            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                        }
                    }
                }

                // 通知监听器显示事件
                if (dismissListeners != null) {
                    for (ShowDismissListener listener : dismissListeners) {
                        listener.onShow();
                    }
                }
            } catch (IllegalStateException ignore) {
            }
        }
    }

    public boolean canShow() {
        return isAdded() && !isStateSaved();
    }

    @Override
    public void dismiss() {
        // A detached fragment is a no-op, and its listeners are not notified.
        if (!isAdded()) {
            return;
        }

        // After the state is saved, a plain dismiss would throw, so the loss-tolerant variant is
        // used.
        if (!isStateSaved()) {
            super.dismiss();
        } else {
            super.dismissAllowingStateLoss();
        }
        notifyDismissListeners();
    }

    @Override
    public void dismissAllowingStateLoss() {
        // dismiss calls the superclass version directly, not this override, so one dismissal
        // notifies listeners only once.
        super.dismissAllowingStateLoss();
        notifyDismissListeners();
    }

    public void addDismissListener(ShowDismissListener listener) {
        // The list is created lazily; the same listener may be added twice and then hears each
        // event twice.
        if (dismissListeners == null) {
            dismissListeners = new ArrayList<>();
        }
        dismissListeners.add(listener);
    }

    public final void notifyDismissListeners() {
        // Each listener hears onDismiss once, then the list is dropped; listeners must be added
        // again for the next showing.
        if (dismissListeners != null) {
            for (ShowDismissListener listener : dismissListeners) {
                listener.onDismiss();
            }
            // 清空列表
            dismissListeners = null;
        }
    }

    public String getDialogTag() {
        // The tag is the class's simple name plus the optional suffix, e.g. ConfirmDialog with
        // dialogTag "A" gives "ConfirmDialogA".
        if (dialogTag == null) {
            return getClass().getSimpleName();
        }
        return getClass().getSimpleName() + dialogTag;
    }

    //---------- Lifecycle ----------

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container);
        // Views are bound here, before onViewCreated calls setupViews, so setup can use them.
        bindViews(view);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Covers removals that bypass dismiss; if listeners were already notified the list is null
        // and nothing repeats.
        if (dismissListeners != null) {
            for (ShowDismissListener listener : dismissListeners) {
                listener.onDismiss();
            }
            dismissListeners = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window styling is applied on every start, after the superclass has made the dialog
        // visible.
        applyDialogWindow();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the window as not focusable; applyDialogWindow in the later onStart clears this
        // again when notFocusable is true.
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        setupViews();
    }

    public abstract void setupViews();

    /**
     * Callbacks for show and dismiss events of one showing; onShow comes from showDialog,
     * onDismiss from dismissal or detach.
     */
    public interface ShowDismissListener {
        void onShow();

        void onDismiss();
    }
}
