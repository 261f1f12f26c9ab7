/*
 * A headless Fragment that runs one runtime-permission request through the EasyPermissions library
 * and reports the result to a PermissionCallback. Builder.show either adds a new instance under
 * FRAGMENT_TAG, whose onCreate then calls getPermissions, or copies its settings into the attached
 * instance and calls getPermissions directly. getPermissions reports a grant at once, shows a
 * go-to-settings dialog for earlier denials, or sends the system request with a tip dialog. The
 * library then calls onPermissionsGranted or onPermissionsDenied. Four lookup methods map a
 * Permission group or a single permission string to the denied dialog's title resource and
 * description text.
 */
package com.dorratec.permission;

import android.Manifest;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dorratec.common.util.ColorUtil;
import com.dorratec.permission.widget.DeniedPermissionDialog;
import com.dorratec.permission.widget.TipPermissionDialog;

import java.util.List;

import logging2.Logger2;
import app.permission.PermissionCallback;

public class EasyPermissionHelp extends Fragment implements
        pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks, pub.devrel.easypermissions.EasyPermissions.RationaleCallbacks {
    /**
     * Short names for manifest permission strings; the string-keyed lookups below use them as
     * switch labels.
     */
    public static final String CAMERA = Manifest.permission.CAMERA;
    public static final String READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    public static final String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static final String READ_PHONE_STATE = Manifest.permission.READ_PHONE_STATE;
    public static final String ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    public static final String ACCESS_COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;
    public static final String RECORD_AUDIO = Manifest.permission.RECORD_AUDIO;
    /**
     * The annotation only warns callers through lint. The value is a constant string, which is
     * what lets it serve as a case label below.
     */
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    public static final String POST_NOTIFICATIONS = Manifest.permission.POST_NOTIFICATIONS;
    @RequiresApi(api = Build.VERSION_CODES.S)
    public static final String BLUETOOTH_SCAN = Manifest.permission.BLUETOOTH_SCAN;
    @RequiresApi(api = Build.VERSION_CODES.S)
    public static final String BLUETOOTH_CONNECT = Manifest.permission.BLUETOOTH_CONNECT;
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    public static final String NEARBY_WIFI_DEVICES = Manifest.permission.NEARBY_WIFI_DEVICES;
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    public static final String READ_MEDIA_IMAGES = Manifest.permission.READ_MEDIA_IMAGES;
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    public static final String READ_MEDIA_VIDEO = Manifest.permission.READ_MEDIA_VIDEO;
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    public static final String READ_MEDIA_AUDIO = Manifest.permission.READ_MEDIA_AUDIO;

    /**
     * Builder.show looks up this tag to reuse one helper per FragmentManager instead of adding
     * another.
     */
    public static final String FRAGMENT_TAG = "permission_helper";
    /**
     * Request code handed to the library with every system permission request.
     */
    public static final int REQUEST_CODE = 122;

    /**
     * When null, getPermissions fills it with the group's description; a per-permission match can
     * later overwrite it.
     */
    public String message;
    public String customMessage = "";
    /**
     * Acts as a marker. While it still equals request_permission, getPermissions replaces it with
     * the group's denied title.
     */
    public int messageResId = R.string.request_permission; // 申请权限时的 message
    public Permission permission;
    /**
     * Controls whether onPermissionsDenied shows the settings dialog; the callback is notified
     * either way.
     */
    public boolean showDeniedOnDenied = true;
    /**
     * Controls whether the previously-denied branch of getPermissions shows the settings dialog.
     */
    public boolean showDeniedOnRationale = true;
    /**
     * When false, showTipDialog does nothing, so no tip appears during the system prompt.
     */
    public boolean tipEnabled = true;
    /**
     * tipFlag and tipText are passed to the tip dialog's setCustomDescription each time it is
     * shown.
     */
    public boolean tipFlag = false;
    public String tipText = "";
    /**
     * customMessage replaces the derived message only when this is true and customMessage is
     * non-empty.
     */
    public boolean customMessageEnabled = false;

    /**
     * Cleared in onDestroy, so results that arrive after destruction reach no callback.
     */
    public PermissionCallback callback; // 权限申请结果回调

    /**
     * Created on first use in showTipDialog and reused after that.
     */
    public TipPermissionDialog tipDialog;

    /**
     * Maps a permission group to denied-description text. Bluetooth groups get text only on API 31
     * and above; every unmapped case returns "". An empty string later stops the denied dialog
     * from showing. For example, CAMERA_STORAGE gives the camera description. Switching on a null
     * enum throws NullPointerException, so callers must pass a non-null value.
     */
    public final String getDeniedDescription(Permission permission) {
        Resources res = getResources();
        switch (permission) {
            case PHONE:
                return ColorUtil.getString(res, R.string.permission_phone_rationale);
            case CAMERA:
                return ColorUtil.getString(res,
                        R.string.permission_camera_denied_description);
            case MICROPHONE:
                return ColorUtil.getString(res,
                        R.string.permission_mic_denied_description);
            case STORAGE:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    return ColorUtil.getString(res,
                            R.string.permission_storage_denied_description);
                }
                return ColorUtil.getString(res,
                        R.string.permission_storage_denied_description);
            case READ_MEDIA_IMAGES:
            case READ_MEDIA_VIDEO:
                return ColorUtil.getString(res, R.string.permission_storage_denied_description);
            case READ_MEDIA_AUDIO:
                return ColorUtil.getString(res, R.string.permission_storage_denied_description);
            case LOCATION:
            case ACCESS_COARSE_LOCATION:
            case ACCESS_FINE_LOCATION:
                return ColorUtil.getString(res,
                        R.string.permission_location_denied_description);
            case CAMERA_MICROPHONE:
            case CAMERA_STORAGE:
                return ColorUtil.getString(res,
                        R.string.permission_camera_denied_description);
            default:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    switch (permission) {
                        case BLUETOOTH_GROUP:
                        case BLUETOOTH_CONNECT:
                        case BLUETOOTH_SCAN:
                            return ColorUtil.getString(res, R.string.permission_near_device_denied_description);
                        default:
                            break;
                    }
                }
                return "";
        }
    }

    /**
     * String-keyed counterpart, used once a specific group member is found denied. The Bluetooth
     * strings are compared inside the API 31 check rather than as case labels. A null argument
     * throws NullPointerException at the switch.
     */
    public final String getDeniedDescriptionForPermission(String permission) {
        Resources res = getResources();
        switch (permission) {
            case CAMERA:
                return ColorUtil.getString(res,
                        R.string.permission_camera_denied_description);
            case ACCESS_FINE_LOCATION:
            case ACCESS_COARSE_LOCATION:
                return ColorUtil.getString(res,
                        R.string.permission_location_denied_description);
            case RECORD_AUDIO:
                return ColorUtil.getString(res,
                        R.string.permission_mic_denied_description);
            case READ_EXTERNAL_STORAGE:
            case WRITE_EXTERNAL_STORAGE:
            case READ_MEDIA_AUDIO:
            case READ_MEDIA_IMAGES:
            case READ_MEDIA_VIDEO:
                return ColorUtil.getString(res,
                        R.string.permission_storage_denied_description);
            case READ_PHONE_STATE:
                return ColorUtil.getString(res, R.string.permission_phone_rationale);
            default:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (permission.equals(Manifest.permission.BLUETOOTH_CONNECT) || permission.equals(Manifest.permission.BLUETOOTH_SCAN)) {
                        return ColorUtil.getString(res, R.string.permission_near_device_denied_description);
                    }
                }
                return "";
        }
    }

    /**
     * Null-safe accessor: it returns null for a null group instead of reading the field.
     */
    public final String[] getPermissionsOf(Permission permission) {
        if (permission == null) {
            return null;
        }

        return permission.PERMISSIONS;
    }

    /**
     * Picks the denied dialog's title resource for a group. Anything unmapped keeps
     * request_permission, which is also the marker value checked in getPermissions.
     */
    public final int getDeniedMessageResId(Permission permission) {
        int messageResId = R.string.request_permission;
        Resources res = getResources();

        switch (permission) {
            case PHONE:
                messageResId = R.string.permission_phone_rationale;
                break;
            case CAMERA:
                messageResId = R.string.permission_camera_denied;
                break;
            case MICROPHONE:
                messageResId = R.string.permission_mic_denied;
                break;
            case STORAGE:
                messageResId = R.string.permission_storage_denied;
                break;
            case READ_MEDIA_IMAGES:
            case READ_MEDIA_VIDEO:
                messageResId = R.string.permission_storage_denied;
                break;
            case READ_MEDIA_AUDIO:
                messageResId = R.string.permission_storage_denied;
                break;
            case LOCATION:
            case ACCESS_COARSE_LOCATION:
            case ACCESS_FINE_LOCATION:
                messageResId = R.string.permission_location_denied;
                break;
            case CAMERA_MICROPHONE:
            case CAMERA_STORAGE:
                messageResId = R.string.permission_camera_denied;
                break;
            default:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    switch (permission) {
                        case BLUETOOTH_GROUP:
                        case BLUETOOTH_CONNECT:
                        case BLUETOOTH_SCAN:
                            messageResId = R.string.permission_near_device_denied;
                            break;
                        default:
                            break;
                    }
                }
                break;
        }

        return messageResId;
    }

    /**
     * Per-permission title lookup with the same fallback. For example, RECORD_AUDIO gives
     * permission_mic_denied, and an unknown string gives request_permission.
     */
    public final int getDeniedMessageResIdForPermission(String permission) {
        int messageResId = R.string.request_permission;
        Resources res = getResources();

        switch (permission) {
            case CAMERA:
                messageResId = R.string.permission_camera_denied;
                break;
            case WRITE_EXTERNAL_STORAGE:
            case READ_EXTERNAL_STORAGE:
                messageResId = R.string.permission_storage_denied;
                break;
            case ACCESS_FINE_LOCATION:
            case ACCESS_COARSE_LOCATION:
                messageResId = R.string.permission_location_denied;
                break;
            case RECORD_AUDIO:
                messageResId = R.string.permission_mic_denied;
                break;
            case READ_MEDIA_IMAGES:
            case READ_MEDIA_VIDEO:
                messageResId = R.string.permission_storage_denied;
                break;
            case READ_MEDIA_AUDIO:
                messageResId = R.string.permission_storage_denied;
                break;
            default:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (permission.equals(Manifest.permission.BLUETOOTH_CONNECT) || permission.equals(Manifest.permission.BLUETOOTH_SCAN)) {
                        messageResId = R.string.permission_near_device_denied;
                    }
                }
                break;
        }

        return messageResId;
    }

    /**
     * Main decision path, called from onCreate for a new helper or from Builder.show for a reused
     * one. It ends in exactly one of three outcomes: an immediate grant, a settings dialog for
     * earlier denials, or a system request.
     */
    @annotation.RequestCodeMethod(1)
    private void getPermissions() {
        // With no group set, nothing is requested and no callback fires.
        if (permission == null) {
            return;
        }
        String[] permissions = permission.PERMISSIONS;
        // A null permission array, or all permissions already held, counts as granted. onGranted
        // fires at once and no dialog is shown.
        if (permissions == null
                || pub.devrel.easypermissions.EasyPermissions.hasPermissions(requireContext(),
                permissions)) {
            if (callback != null) {
                callback.onGranted();
            }
            return;
        }

        //获取到具体的信息
        message = message == null ? getDeniedDescription(permission) : message;
        // A caller-supplied title other than the marker is kept here; only the marker is replaced
        // with the group title.
        messageResId = messageResId == R.string.request_permission ? getDeniedMessageResId(permission) : messageResId;

        int permissionsLength = permissions.length;
        // The first member that somePermissionDenied flags overrides both title and text, even
        // when the caller supplied them. For example, if the group is CAMERA and RECORD_AUDIO and
        // only RECORD_AUDIO is flagged, the title becomes permission_mic_denied.
        for (int i = 0; i < permissionsLength; i++) {
            String permission = permissions[i];
            if (pub.devrel.easypermissions.EasyPermissions
                    .somePermissionDenied(this, new String[]{permission})) {
                message = getDeniedDescriptionForPermission(permission);
                messageResId = getDeniedMessageResIdForPermission(permission);
                break;
            }
        }

        // An enabled, non-empty custom message wins over every derived text, but the title stays
        // as derived.
        if (customMessageEnabled && !TextUtils.isEmpty(customMessage)) {
            message = customMessage;
        }

        // In this branch no system request is sent. The tip is hidden, onPreviouslyDenied fires,
        // and then the settings dialog may follow.
        if (pub.devrel.easypermissions.EasyPermissions.somePermissionDenied(this, permissions)) {
            // 权限已被拒绝时，提示用户跳转至设置界面手动设置
            hideTipDialog();

            if (callback != null) {
                callback.onPreviouslyDenied();
            }

            if (!showDeniedOnRationale) {
                return;
            }

            // An empty message, such as the "" returned for an unmapped permission, suppresses the
            // dialog without any further callback.
            if (message != null && !message.isEmpty()) {
                DeniedPermissionDialog dialog = new DeniedPermissionDialog();
                dialog.titleResId = messageResId;
                dialog.message = message;
                dialog.negativeResId = R.string.cancel;
                dialog.positiveResId = R.string.settings;
                dialog.showDialog(getChildFragmentManager());
            }

            return;
        }

        // The library shows the system prompt, and the answer comes back through
        // onRequestPermissionsResult with REQUEST_CODE.
        pub.devrel.easypermissions.EasyPermissions
                .requestPermissions(new pub.devrel.easypermissions.PermissionRequest.Builder(this,
                        REQUEST_CODE,
                        permissions).build());
        // The tip stays up while the system prompt is pending; the granted and denied handlers
        // hide it.
        showTipDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starting here means that adding a new helper in Builder.show is what sends its request.
        getPermissions();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        callback = null;
    }

    /**
     * Hands the raw result to the library, which then calls onPermissionsGranted and
     * onPermissionsDenied on this fragment.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults
    ) {
        pub.devrel.easypermissions.EasyPermissions
                .onRequestPermissionsResult(requestCode, permissions,
                        grantResults, this);
    }

    /**
     * Both rationale hooks only log; they do not change state or call the callback.
     */
    @Override
    public void onRationaleDenied(int requestCode) {
        Logger2.log("---onRationaleDenied---");
    }

    @Override
    public void onRationaleAccepted(int requestCode) {
        Logger2.log("---onRationaleAccepted---");
    }

    /**
     * The library passes only the granted subset. onGranted fires only when its size equals the
     * group size. For example, with two permissions and one granted, 1 ≠ 2, so nothing fires here;
     * onPermissionsDenied then handles the other permission and hides the tip.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (permission == null) {
            return;
        }
        String[] permissions = getPermissionsOf(permission);
        if (permissions != null && permissions.length == perms.size()) {
            hideTipDialog();
            if (callback != null) {
                callback.onGranted();
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> deniedPermissions) {
        // The tip is hidden and onDenied fires before showDeniedOnDenied is checked, so the
        // callback runs even when no dialog follows.
        hideTipDialog();
        if (callback != null) {
            callback.onDenied();
        }

        if (!showDeniedOnDenied) {
            return;
        }

        // The first denied permission that is still not held sets the title and text. Without a
        // context, the earlier values are kept.
        for (String denied : deniedPermissions) {
            if (getContext() != null && !pub.devrel.easypermissions.EasyPermissions.hasPermissions(getContext(), denied)) {
                messageResId = getDeniedMessageResIdForPermission(denied);
                message = getDeniedDescriptionForPermission(denied);
                break;
            }
        }

        if (customMessageEnabled && !TextUtils.isEmpty(customMessage)) {
            message = customMessage;
        }

        // As in getPermissions, an empty message means no settings dialog.
        if (message != null && !message.isEmpty()) {
            DeniedPermissionDialog dialog = new DeniedPermissionDialog();
            dialog.titleResId = messageResId;
            dialog.message = message;
            dialog.negativeResId = R.string.cancel;
            dialog.positiveResId = R.string.settings;
            dialog.showDialog(getChildFragmentManager());
        }
    }

    /**
     * Clears the custom description before dismissing; it does nothing if no tip was ever created.
     */
    public void hideTipDialog() {
        if (tipDialog != null) {
            tipDialog.setCustomDescription(false, "");
            tipDialog.dismissDialog(getChildFragmentManager());
        }
    }

    /**
     * Reuses one dialog instance and applies the current tip text and permission each time before
     * showing it.
     */
    public void showTipDialog() {
        if (!tipEnabled) {
            return;
        }

        if (tipDialog == null) {
            tipDialog = new TipPermissionDialog();
        }
        tipDialog.setCustomDescription(tipFlag, tipText);
        tipDialog.setPermission(permission);
        tipDialog.showDialog(getChildFragmentManager());
    }

    /**
     * Collects request settings; each default matches the fragment field of the same name, and
     * show copies them all across.
     */
    public static class Builder {
        public final Permission permission;
        public final String message;
        public PermissionCallback callback;
        public int messageResId = R.string.request_permission;
        public boolean showDeniedOnDenied = true;
        public boolean showDeniedOnRationale = true;
        public boolean tipEnabled = true;
        public boolean tipFlag = false;
        public String tipText = "";
        public boolean customMessageEnabled = false;
        public String customMessage = "";

        /**
         * A null message is filled in from the group's description inside getPermissions.
         */
        public Builder(Permission permission, String message) {
            super();
            this.message = message;
            this.permission = permission;
        }

        public Builder(Permission permission) {
            this(permission, null);
        }

        public Builder setCallback(PermissionCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setCustomMessage(boolean enabled, String customMessage) {
            this.customMessageEnabled = enabled;
            this.customMessage = customMessage;
            return this;
        }

        public Builder setShowDeniedOnDenied(boolean showDeniedOnDenied) {
            this.showDeniedOnDenied = showDeniedOnDenied;
            return this;
        }

        public Builder setTipEnabled(boolean tipEnabled) {
            this.tipEnabled = tipEnabled;
            return this;
        }

        public Builder setShowDeniedOnRationale(boolean showDeniedOnRationale) {
            this.showDeniedOnRationale = showDeniedOnRationale;
            return this;
        }

        public Builder setTip(boolean flag, String tip) {
            this.tipFlag = flag;
            this.tipText = tip;
            return this;
        }

        /**
         * Any value other than request_permission is kept as the title unless a per-permission
         * match overrides it.
         */
        public Builder setMessageResId(int s) {
            messageResId = s;
            return this;
        }

        @MainThread
        public void show(FragmentManager fragmentManager) {
            // A destroyed manager means nothing runs and no callback ever fires.
            if (fragmentManager.isDestroyed()) {
                return;
            }

            // At most one helper is looked up per manager by FRAGMENT_TAG. The cast assumes that
            // any fragment with this tag is an EasyPermissionHelp.
            Fragment fragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG);
            if (fragment != null) {
                EasyPermissionHelp easyPermission = (EasyPermissionHelp) fragment;
                easyPermission.message = message;
                easyPermission.messageResId = messageResId;
                easyPermission.permission = permission;
                easyPermission.callback = callback;
                easyPermission.showDeniedOnDenied = showDeniedOnDenied;
                easyPermission.showDeniedOnRationale = showDeniedOnRationale;
                easyPermission.tipEnabled = tipEnabled;
                easyPermission.tipFlag = tipFlag;
                easyPermission.tipText = tipText;
                easyPermission.customMessageEnabled = customMessageEnabled;
                easyPermission.customMessage = customMessage;
                // A reused fragment will not run onCreate again, so its request is started
                // directly with the new settings; the old callback is replaced.
                easyPermission.getPermissions();
            } else {
                EasyPermissionHelp permissionHelper = new EasyPermissionHelp();
                permissionHelper.message = message;
                permissionHelper.messageResId = messageResId;
                permissionHelper.permission = permission;
                permissionHelper.callback = callback;
                permissionHelper.showDeniedOnDenied = showDeniedOnDenied;
                permissionHelper.showDeniedOnRationale = showDeniedOnRationale;
                permissionHelper.tipEnabled = tipEnabled;
                permissionHelper.tipFlag = tipFlag;
                permissionHelper.tipText = tipText;
                permissionHelper.customMessageEnabled = customMessageEnabled;
                permissionHelper.customMessage = customMessage;
                // The commit runs later, so getPermissions starts only when onCreate runs, after
                // show returns. Allowing state loss lets the commit happen after the host has
                // saved its state, but the added helper may then be missing after a restore.
                fragmentManager.beginTransaction().add(permissionHelper, FRAGMENT_TAG).commitAllowingStateLoss();
            }
        }
    }
}
