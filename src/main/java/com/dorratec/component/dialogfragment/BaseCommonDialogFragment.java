/*
 * Common base for dialog fragments. It logs each lifecycle step under the class name and forwards
 * every touch on the dialog to an activity-scoped MotionEventViewModel. It also stores display
 * mode values from a rotation listener that is active only between onResume and onPause.
 * showDialog adds the fragment and runs the transaction at once, then copies the activity's system
 * UI visibility onto the dialog window. The window is made not focusable in onActivityCreated and
 * focusable again in onStart and after showDialog.
 */
package com.dorratec.component.dialogfragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.gesture.viewmodel.MotionEventViewModel;

import app.logging.CrashLogger;

import app.click.RotationListener;

public class BaseCommonDialogFragment extends DialogFragment {
    /**
     * Simple name of the runtime subclass, used as the prefix of every lifecycle log line.
     */
    public final String tag = getClass().getSimpleName();

    public RotationListener orientationListener;
    /**
     * Starts at 3 until showDialogWithMode or a rotation callback overwrites it.
     */
    public int displayMode = 3;

    /**
     * Set in onAttach, which runs before onCreateDialog, so the dialog's touch forwarding finds it
     * set.
     */
    public MotionEventViewModel sharedViewModel;

    public DismissCallback dismissCallback;
    public ShownCallback shownCallback;

    /**
     * Does nothing when the fragment is not attached to an activity. The callback only stores the
     * rotation in displayMode.
     */
    public final void initOrientationListener() {
        FragmentActivity activity = getActivity();
        if (activity == null) return;

        orientationListener = new RotationListener(activity) {
            @Override
            public void onRotationChanged(int rotation) {
                displayMode = rotation;
            }
        };
    }

    /**
     * Does nothing before a dialog exists. Dismissing the dialog leads to onDismiss below, and so
     * to dismissCallback.
     */
    public void dismissDialog() {
        if (getDialog() == null) return;
        getDialog().dismiss();
    }

    /**
     * showDialog uses this as the fragment tag. If a subclass returns any other value, showDialog
     * skips its duplicate check.
     */
    public String getFragmentTag() {
        return getClass().getSimpleName();
    }

    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public void logLifecycle(String event) {
        CrashLogger.logTagged("fragment_lifecycle",  tag + ", " + event);
    }

    public void setCanceledOnTouchOutsideFlag(boolean value) {
        if (getDialog() == null) return;
        getDialog().setCanceledOnTouchOutside(value);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The window starts out not focusable; onStart clears this flag.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }

        // The listener is created here but enabled only in onResume.
        initOrientationListener();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        logLifecycle("onAttach");
        // Scoped to the activity, so the activity and all of its dialogs share one
        // MotionEventViewModel instance.
        sharedViewModel = new ViewModelProvider(requireActivity()).get(MotionEventViewModel.class);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        logLifecycle("onCreate");
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Forward every touch event to the activity-scoped view model.
        return new Dialog(requireContext(), getTheme()) {
            @Override
            public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
                // Forwarded before normal dispatch, so the view model sees every event even if the
                // dialog consumes it.
                sharedViewModel.dispatchMotionEvent(ev);
                return super.dispatchTouchEvent(ev);
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        logLifecycle("onCreateView");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        logLifecycle("onDestroy");
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        logLifecycle("onDestroyView");
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        logLifecycle("onDetach");
        super.onDetach();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The fragment's own dismiss handling runs first, then the optional callback.
        super.onDismiss(dialog);
        if (dismissCallback != null) {
            dismissCallback.onDismiss();
        }
    }

    @Override
    public void onPause() {
        logLifecycle("onPause");
        super.onPause();
        // Paired with enable in onResume, so rotation updates arrive only while the fragment is
        // resumed.
        if (orientationListener != null) {
            orientationListener.disable();
        }
    }

    @Override
    public void onResume() {
        logLifecycle("onResume");

        super.onResume();
        if (orientationListener != null) {
            orientationListener.enable();
        }

        // Fires on every resume and also at the end of showDialog, so it can run more than once
        // for one show.
        if (shownCallback != null) {
            shownCallback.onShown();
        }
    }

    @Override
    public void onStart() {
        logLifecycle("onStart");
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Undoes the flag set in onActivityCreated, so the dialog can take input focus
                // once started.
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
        }
    }

    @Override
    public void onStop() {
        logLifecycle("onStop");
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        logLifecycle("onViewCreated");
        super.onViewCreated(view, savedInstanceState);
    }

    public void setDismissCallback(DismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    public void setShownCallback(ShownCallback shownCallback) {
        this.shownCallback = shownCallback;
    }

    /**
     * Empty hook for subclasses.
     */
    public void onDisplayModeChanged(int displayMode) {
    }

    public void showDialog(FragmentManager fm) {
        // Showing on a destroyed manager is silently skipped.
        if (fm.isDestroyed()) {
            return;
        }
        try {
            String tag = getFragmentTag();
            // The duplicate check applies only when the tag is the default class name: no second
            // instance of that class is added while one is present. With any other tag, the
            // fragment is always shown.
            if (tag != null && tag.equals(getClass().getSimpleName())) {
                if (fm.findFragmentByTag(tag) == null) {
                    super.show(fm, tag);
                }
            } else {
                super.show(fm, tag);
            }
            // Runs the show transaction now, so getDialog below returns the created dialog.
            fm.executePendingTransactions();

            if (getDialog() != null && getDialog().getWindow() != null) {
                final View decorView = getDialog().getWindow().getDecorView();
                // Copies the activity's system UI visibility flags onto the dialog's decor view,
                // so both windows show the system bars the same way.
                decorView.setSystemUiVisibility(getActivity().getWindow().getDecorView().getSystemUiVisibility());
                getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
            if (shownCallback != null) {
                shownCallback.onShown();
            }
        } catch (IllegalStateException e) {
            // An IllegalStateException from show or from running the transaction is printed, and
            // the remaining steps are skipped.
            e.printStackTrace();
        }
    }

    public void showDialogWithMode(FragmentManager fm, int displayMode) {
        // Stored before showing, so it is already set when the lifecycle callbacks run.
        this.displayMode = displayMode;
        showDialog(fm);
    }

    public interface DismissCallback {
        void onDismiss();
    }

    public interface ShownCallback {
        void onShown();
    }
}
