/*
 * Shows a dialog that cannot be cancelled and tells the user that permissions were denied. Its
 * positive button opens the app's system settings page, and its negative button only closes the
 * dialog. Callers set the title, button resource ids and message through the chained setters, then
 * call showDialog. onCreateView inflates the layout and wires the buttons through bindViews, and
 * onResume pushes the stored texts into the views and sizes the window. The four text fields go
 * into the saved-state bundle and are read back in onCreate, so they survive re-creation.
 */
package com.dorratec.permission.widget;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dorratec.common.util.ColorUtil;
import com.dorratec.common.util.DensityUtil;
import com.dorratec.permission.R;

/**
 * 在有一个或多个权限被拒绝时，弹出确认框告知用户去设置界面打开权限
 */
public class DeniedPermissionDialog extends DialogFragment {

    /**
     * These are string resource ids, resolved through ColorUtil.getString only when updateTexts
     * runs, so a setter called after onResume shows on the next resume or on an explicit
     * updateTexts call.
     */
    public int titleResId;
    public int positiveResId;
    public int negativeResId;

    /**
     * Holds plain text rather than a resource id, and starts empty so the message view shows
     * nothing until setMessage is called.
     */
    public String message = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs only on re-creation: saved values overwrite the fields, and the current field
        // values act as defaults for any missing key.
        if (savedInstanceState != null) {
            titleResId = savedInstanceState.getInt("titleResId", titleResId);
            positiveResId = savedInstanceState.getInt("positiveResId", positiveResId);
            negativeResId = savedInstanceState.getInt("negativeResId", negativeResId);
            message = savedInstanceState.getString("message", message);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onCreate.
        outState.putInt("titleResId", titleResId);
        outState.putInt("positiveResId", positiveResId);
        outState.putInt("negativeResId", negativeResId);
        outState.putString("message", message);
    }


    /**
     * showDialog and dismissDialog both look the dialog up by this tag, so every instance of this
     * class in one FragmentManager shares it, and a second showDialog re-shows the existing
     * fragment instead of adding another.
     */
    private String getDialogTag() {
        return this.getClass().getSimpleName();
    }

    private void applyWindowLayout() {
        // Returns without changes when there is no dialog, window or context.
        if (getDialog() == null ||
                getDialog().getWindow() == null ||
                getContext() == null) return;

        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Sets a fixed width of DensityUtil.dp(300.0F) with wrap-content height, then replaces the
        // window's default background with a transparent color.
        layoutParams.width = DensityUtil.dp(300.0F);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawableResource(R.color.com_color_transparent);

    }

    public void dismissDialog(FragmentManager fragmentManager) {
        // Does nothing for a null or destroyed manager; exceptions from the synchronous commitNow
        // are printed, not thrown.
        if (fragmentManager == null || fragmentManager.isDestroyed()) return;
        try {
            // Removes whatever fragment holds the tag, which need not be this instance.
            Fragment fragment = fragmentManager.findFragmentByTag(this.getDialogTag());
            if (null != fragment) {
                fragmentManager.beginTransaction().remove(fragment)
                        .commitNow();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public TextView titleView, messageView;
    public Button positiveButton, negativeButton;

    public final void bindViews(View view) {
        titleView = view.findViewById(R.id.tv_title);
        messageView = view.findViewById(R.id.tv_message);

        positiveButton = view.findViewById(R.id.positive);
        negativeButton = view.findViewById(R.id.negative);

        // With cancelling turned off, back presses and outside touches do not close the dialog, so
        // the user must pick a button.
        this.setCancelable(false);

        DeniedPermissionDialog self = this;

        positiveButton.setOnClickListener(v -> {
            try {
                // The context is captured before dismissing, because getContext can return null
                // once the fragment is removed, and the settings page could then not be opened.
                Context context = self.getContext();
                self.dismissDialog(self.getParentFragmentManager());
                if (null != context) {

                    // Targets the system details page for this app's own package.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            .setData(Uri.fromParts("package", context.getPackageName(), null));

                    intent.addFlags(0);
                    context.startActivity(intent);
                }

            } catch (Exception exception) {
                exception.printStackTrace();
            }
        });

        // Only closes the dialog; nothing reports the choice back to the caller.
        negativeButton.setOnClickListener(v -> {
            try {
                self.dismissDialog(self.getParentFragmentManager());
            }catch (Exception exception) {
                exception.printStackTrace();
            }
        });

    }

    public DeniedPermissionDialog setNegativeResId(int negativeResId) {
        this.negativeResId = negativeResId;
        return this;
    }

    public DeniedPermissionDialog setPositiveResId(int positiveResId) {
        this.positiveResId = positiveResId;
        return this;
    }

    public DeniedPermissionDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public DeniedPermissionDialog setTitleResId(int titleResId) {
        this.titleResId = titleResId;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // bindViews runs on every view creation, so the view fields and click listeners are
        // rebound after re-creation.
        View view = inflater.inflate(R.layout.permission_frag_confirm, container, false);
        this.bindViews(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Texts are applied on resume rather than in onCreateView, so setter changes made while
        // paused appear on return; the layout step needs the dialog window.
        this.updateTexts();
        this.applyWindowLayout();
    }

    public void showDialog(FragmentManager fragmentManager) {
        if (fragmentManager == null || fragmentManager.isDestroyed()) {
            return;
        }

        try {
            // showNow commits synchronously, so a dismissDialog that follows right away can
            // already find the fragment by tag.
            Fragment fragment = fragmentManager.findFragmentByTag(this.getDialogTag());
            if (fragment == null) {
                super.showNow(fragmentManager, this.getDialogTag());
            } else {
                fragmentManager.beginTransaction().show(fragment).commitNow();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void updateTexts() {

        Context context = this.getContext();
        // Returns before touching the views when detached, since resources come from the context.
        if (context == null) return;

        Resources resources = context.getResources();

        // Each view is checked because updateTexts is public and may run before onCreateView has
        // bound them.
        if (null != titleView) {
            titleView.setText(ColorUtil.getString(resources, this.titleResId));
        }

        if (null != messageView) {
            messageView.setText(this.message);
        }

        if (null != positiveButton) {
            positiveButton.setText(ColorUtil.getString(resources, this.positiveResId));
        }

        if (null != negativeButton) {
            negativeButton.setText(ColorUtil.getString(resources, this.negativeResId));
        }

    }

}
