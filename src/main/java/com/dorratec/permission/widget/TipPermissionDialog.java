/*
 * Shows a cancelable tip near the top of the screen that explains why the app needs a permission
 * group, without acting on a refusal. The Permission travels by its enum name in the arguments
 * bundle, set through newInstance or setPermission, and bindViews restores it from there. On each
 * resume, updateTexts derives the title and description from the Permission. If a lookup comes
 * back empty, it falls back to the first listed manifest permission that is not yet granted, and
 * the caller can override the description with custom text. Four lookup methods map enum values or
 * manifest names to string resources and return empty when detached or unmatched.
 */
package com.dorratec.permission.widget;

import android.Manifest;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dorratec.common.util.ColorUtil;
import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.Windows;
import com.dorratec.permission.Permission;
import com.dorratec.permission.R;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 权限说明框：
 * 功能：只说明功能，不对拒绝操作
 */
public class TipPermissionDialog extends DialogFragment {

    /**
     * This argument key holds Permission.name(); newInstance and setPermission write it, and
     * bindViews reads it.
     */
    public static final String KEY_PERMISSION = "key_permission";

    /**
     * Keeping the name in the arguments, not only in a field, lets the permission be recovered
     * when the framework re-creates the fragment from its arguments.
     */
    public static TipPermissionDialog newInstance(Permission permission) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PERMISSION, permission.name());
        TipPermissionDialog dialog = new TipPermissionDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * These hold the last computed texts; titleText can be preset, but updateTexts overwrites both
     * whenever a permission is set and the fragment is attached.
     */
    public String titleText = "";
    public String descriptionText = "";
    /**
     * The custom text replaces the derived description only when this flag is true and
     * customDescription is non-empty.
     */
    public boolean useCustomDescription = false;
    public String customDescription = "";
    public Permission permission;

    public TextView titleView, descriptionView;

    private void bindViews(View view) {
        // Restores the permission from the arguments; a name for which nameOf returns null leaves
        // the field unchanged, so a value assigned directly survives.
        final Bundle args = this.getArguments();
        if (args != null) {
            final String permissionName = args.getString(KEY_PERMISSION);
            if (permissionName != null) {
                final Permission permission = Permission.nameOf(permissionName);
                if (permission != null) {
                    this.permission = permission;
                }
            }
        }

        titleView = view.findViewById(R.id.tv_info);
        descriptionView = view.findViewById(R.id.tv_description);
        this.setCancelable(true);
        // Shows the texts stored at this point; updateTexts in onResume then replaces them with
        // derived values.
        titleView.setText(titleText);
        descriptionView.setText(descriptionText);
    }

    private String getDialogTag() {
        return this.getClass().getSimpleName();
    }

    private void applyWindowLayout() {
        if (getDialog() == null ||
                getDialog().getWindow() == null ||
                getContext() == null) return;

        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        // The width is the screen width from Windows.getScreenSize minus DensityUtil.dp(40.0F), so
        // the dialog spans nearly the whole screen.
        layoutParams.width = Windows.getScreenSize(getContext()).getWidth() - DensityUtil.dp(40.0F);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // TOP gravity makes y an offset from the top edge, here DensityUtil.dp(8.0F).
        layoutParams.gravity = Gravity.TOP;
        layoutParams.y = DensityUtil.dp(8.0F);
        getDialog().getWindow().setAttributes(layoutParams);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.com_color_transparent);
    }

    private void updateTexts() {

        // The field is copied to a local so the null check and the lookups use one value.
        final Permission permission = this.permission;
        if (permission != null && this.getContext() != null) {

            try {
                // Tries the enum-level text first; an empty result sends it to the per-permission
                // loop, for example BLUETOOTH_GROUP below SDK 31.
                titleText = explainPermission(permission);
                if (TextUtils.isEmpty(titleText)) {
                    String[] permissions = permission.PERMISSIONS;
                    if (permissions != null) {
                        for (String per : permissions) {
                            // The loop stops at the first name that is not granted, even when that
                            // name's text is empty, so later names are never tried; if all are
                            // granted, titleText stays empty.
                            if (!EasyPermissions.hasPermissions(this.getContext(), per)) {
                                titleText = explainPermissionName(per);
                                break;
                            }
                        }
                    }
                }

                // Derives the description in the same two steps as the title, using the describe
                // lookups.
                descriptionText = describePermission(permission);
                if (TextUtils.isEmpty(descriptionText)) {
                    String[] permissions = permission.PERMISSIONS;
                    if (permissions != null) {
                        for (String per : permissions) {
                            if (!EasyPermissions.hasPermissions(this.getContext(), per)) {
                                descriptionText = describePermissionName(per);
                                break;
                            }
                        }
                    }
                }

                // Applied last so it overrides both the enum and the per-permission descriptions.
                if (this.useCustomDescription) {
                    if (!TextUtils.isEmpty(customDescription)) {
                        descriptionText = customDescription;
                    }
                }

            } catch (Exception ignored) {
                // A failure leaves the fields partly updated; the views below still display them.
                ignored.printStackTrace();
            }
        }

        // Runs even when the permission is null or the fragment is detached, showing the stored
        // texts.
        if (null != titleView) {
            titleView.setText(titleText);
        }

        if (null != descriptionView) {
            descriptionView.setText(descriptionText);
        }

    }

    public void dismissDialog(FragmentManager fragmentManager) {
        // fragmentManager must be non-null here; a destroyed manager is skipped and exceptions are
        // printed.
        if (!fragmentManager.isDestroyed()) {
            try {

                Fragment fragment = fragmentManager.findFragmentByTag(this.getDialogTag());
                if (null != fragment) {
                    fragmentManager.beginTransaction().remove(fragment)
                            .commitNow();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Maps a Permission group to its usage description; Bluetooth values match only from SDK 31,
     * and anything unmatched returns empty.
     */
    public final String describePermission(Permission permission) {
        Context context = this.getContext();
        if (context == null)return "";

        Resources resources = context.getResources();

        // Switching on a null enum would throw; updateTexts only passes non-null values.
        switch (permission) {

            case ACCESS_FINE_LOCATION:
            case ACCESS_COARSE_LOCATION:
            case LOCATION:
                return ColorUtil.getString(resources, R.string.permission_location_use_description);

            case PHONE:
                return ColorUtil.getString(resources, R.string.permission_phone_rationale);
            case CAMERA:
            case CAMERA_MICROPHONE:
            case CAMERA_STORAGE:
                return ColorUtil.getString(resources, R.string.permission_camera_use_description);
            case MICROPHONE:
                return ColorUtil.getString(resources, R.string.permission_mic_use_description);

            case STORAGE:
            case READ_MEDIA_VIDEO:
                return ColorUtil.getString(resources, R.string.permission_storage_use_description);


            case READ_MEDIA_IMAGES:
                if (Build.VERSION.SDK_INT >= 33) {
                    return ColorUtil.getString(resources, R.string.permission_storage_use_description);
                }else {
                    return ColorUtil.getString(resources, R.string.permission_storage_use_description);
                }

            case READ_MEDIA_AUDIO:
                return ColorUtil.getString(resources, R.string.permission_storage_use_description);

        }

        // The Bluetooth cases sit in a separate switch behind the SDK check, so below 31 they fall
        // through to the empty result.
        if (Build.VERSION.SDK_INT >= 31) {
            switch (permission) {
                case BLUETOOTH_GROUP:
                case BLUETOOTH_CONNECT:
                case BLUETOOTH_SCAN:
                    return ColorUtil.getString(resources, R.string.permission_near_device_description);
            }
        }

        return "";
    }

    /**
     * The manifest-name counterpart, used for the entries of Permission.PERMISSIONS; a name
     * outside these cases returns empty.
     */
    public final String describePermissionName(String name) {
        Context context = this.getContext();
        if (context == null)return "";
        Resources resources = context.getResources();

        switch (name) {
            case Manifest.permission.ACCESS_COARSE_LOCATION:
            case Manifest.permission.ACCESS_FINE_LOCATION:
                return ColorUtil.getString(resources, R.string.permission_location_use_description);

            case Manifest.permission.READ_PHONE_STATE:
                return ColorUtil.getString(resources, R.string.permission_phone_rationale);
            case Manifest.permission.CAMERA:
                return ColorUtil.getString(resources, R.string.permission_camera_use_description);

            case Manifest.permission.RECORD_AUDIO:
                return ColorUtil.getString(resources, R.string.permission_mic_use_description);

            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                return ColorUtil.getString(resources, R.string.permission_storage_use_description);
            case Manifest.permission.READ_MEDIA_IMAGES:
            case Manifest.permission.READ_MEDIA_VIDEO:
                return ColorUtil.getString(resources, R.string.permission_storage_use_description);
            case Manifest.permission.READ_MEDIA_AUDIO:
                return ColorUtil.getString(resources, R.string.permission_storage_use_description);

        }

        if (Build.VERSION.SDK_INT >= 31) {
            switch (name) {
                case Manifest.permission.BLUETOOTH_SCAN:
                case Manifest.permission.BLUETOOTH_CONNECT:
                    return ColorUtil.getString(resources, R.string.permission_near_device_description);
            }
        }

        return "";
    }

    /**
     * Produces the title text and mirrors describePermission case for case with explanation
     * resources, except PHONE, which uses the same rationale string in both.
     */
    public final String explainPermission(Permission permission) {
        Context context = this.getContext();
        if (context == null) return "";
        Resources resources = context.getResources();

        switch (permission) {

            case ACCESS_FINE_LOCATION:
            case LOCATION:
            case ACCESS_COARSE_LOCATION:
                return ColorUtil.getString(resources, R.string.permission_location_use_explanation);

            case PHONE:
                return ColorUtil.getString(resources, R.string.permission_phone_rationale);
            case CAMERA:
            case CAMERA_MICROPHONE:
            case CAMERA_STORAGE:
                return ColorUtil.getString(resources, R.string.permission_camera_use_explanation);
            case MICROPHONE:
                return ColorUtil.getString(resources, R.string.permission_mic_use_explanation);
            case STORAGE:
            case READ_MEDIA_VIDEO:
                return ColorUtil.getString(resources, R.string.permission_storage_use_explanation);

            case READ_MEDIA_IMAGES:
                if (Build.VERSION.SDK_INT >= 33) {
                    return ColorUtil.getString(resources, R.string.permission_storage_use_explanation);
                }else {
                    return ColorUtil.getString(resources, R.string.permission_storage_use_explanation);
                }

            case READ_MEDIA_AUDIO:
                return ColorUtil.getString(resources, R.string.permission_storage_use_explanation);
        }

        if (Build.VERSION.SDK_INT >= 31) {
            switch (permission) {
                case BLUETOOTH_GROUP:
                case BLUETOOTH_CONNECT:
                case BLUETOOTH_SCAN:
                    return ColorUtil.getString(resources, R.string.permission_near_device_explanation);
            }
        }

        return "";
    }

    /**
     * The title counterpart of describePermissionName: CAMERA returns the camera explanation, and
     * BLUETOOTH_SCAN returns empty below SDK 31.
     */
    public final String explainPermissionName(String name) {
        Context context = this.getContext();
        if (context == null)return"";
        Resources resources = context.getResources();

        switch (name) {
            case Manifest.permission.ACCESS_COARSE_LOCATION:
            case Manifest.permission.ACCESS_FINE_LOCATION:
                return ColorUtil.getString(resources, R.string.permission_location_use_explanation);

            case Manifest.permission.READ_PHONE_STATE:
                return ColorUtil.getString(resources, R.string.permission_phone_rationale);

            case Manifest.permission.RECORD_AUDIO:
                return ColorUtil.getString(resources, R.string.permission_mic_use_explanation);

            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                return ColorUtil.getString(resources, R.string.permission_storage_use_explanation);

            case Manifest.permission.CAMERA:
                return ColorUtil.getString(resources, R.string.permission_camera_use_explanation);

            case Manifest.permission.READ_MEDIA_IMAGES:
            case Manifest.permission.READ_MEDIA_VIDEO:
                return ColorUtil.getString(resources, R.string.permission_storage_use_explanation);
            case Manifest.permission.READ_MEDIA_AUDIO:
                return ColorUtil.getString(resources, R.string.permission_storage_use_explanation);

        }

        if (Build.VERSION.SDK_INT >= 31) {
            switch (name) {
                case Manifest.permission.BLUETOOTH_SCAN:
                case Manifest.permission.BLUETOOTH_CONNECT:
                    return ColorUtil.getString(resources, R.string.permission_near_device_explanation);
            }
        }

        return "";
    }

    /**
     * Takes effect on the next updateTexts; TextUtils.isEmpty treats a null description as empty,
     * so the derived text is then kept.
     */
    public void setCustomDescription(boolean use, @Nullable String description) {
        this.useCustomDescription = use;
        this.customDescription = description;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // bindViews also restores the permission from the arguments, so it runs before onResume
        // calls updateTexts.
        View view = inflater.inflate(R.layout.dialog_tip_permission, container, false);
        this.bindViews(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Texts are re-derived on each resume, so a permission granted in the meantime changes
        // which name the fallback loop picks.
        this.updateTexts();
        this.applyWindowLayout();
    }

    /**
     * permission must be non-null because name() is called on it; any existing arguments bundle is
     * reused, so its other keys are kept.
     */
    public void setPermission(Permission permission) {
        this.permission = permission;
        Bundle bundle = this.getArguments();
        if (null == bundle) {
            bundle = new Bundle();
        }
        bundle.putString(KEY_PERMISSION, permission.name());
        this.setArguments(bundle);
    }

    /**
     * Sets the title that bindViews shows first; updateTexts replaces it, even with an empty
     * result, once a permission is set and the fragment is attached.
     */
    public TipPermissionDialog setTitleText(String title) {
        this.titleText = title;
        return this;
    }

    /**
     * Works like DeniedPermissionDialog.showDialog: it re-shows a fragment already under the tag
     * or adds this one with the synchronous showNow, and prints exceptions.
     */
    public void showDialog(FragmentManager fragmentManager) {
        if (!fragmentManager.isDestroyed()) {
            try {
                Fragment fragment = fragmentManager.findFragmentByTag(this.getDialogTag());
                if (null == fragment) {
                    super.showNow(fragmentManager, this.getDialogTag());
                } else {
                    fragmentManager.beginTransaction().show(fragment).commitNow();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
