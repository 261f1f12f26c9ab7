/*
 * Static helpers that either start the system prompt to turn Bluetooth on, from an activity or a
 * fragment, or pass a Bluetooth permission group to EasyPermissionHelp. EasyPermissionHelp runs
 * the request inside a headless fragment on the given FragmentManager and reports the outcome to a
 * PermissionCallback. The two "With...Manager" variants chain both steps. They request the connect
 * permission and pass the enable-prompt launch as the callback lambda, so the launch runs as that
 * interface's single abstract method.
 */
package com.dorratec.permission;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.permission.PermissionCallback;

public class BluetoothPermissions {
	/**
	 * Opens the enable prompt directly, with no runtime permission request first.
	 */
	public static void enableBluetoothFromActivity(FragmentActivity activity, int requestCode) {
		launchEnableIntentFromActivity(activity, requestCode);
	}

	public static void enableBluetoothFromFragment(Fragment fragment, int requestCode) {
		launchEnableIntentFromFragment(fragment, requestCode);
	}

	/**
	 * The user's answer comes back through the activity's onActivityResult with this requestCode.
	 */
	public static void launchEnableIntentFromActivity(Activity activity, int requestCode) {
		Intent enableBTIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
		activity.startActivityForResult(enableBTIntent, requestCode);
	}

	/**
	 * Launching through the fragment routes the result to the fragment's own onActivityResult
	 * instead of the activity's.
	 */
	public static void launchEnableIntentFromFragment(Fragment fragment, int requestCode) {
		Intent enableBTIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
		fragment.startActivityForResult(enableBTIntent, requestCode);
	}

	/**
	 * The child manager makes the helper fragment a child of this fragment. The null tip lets
	 * EasyPermissionHelp choose the text itself.
	 */
	public static void enableBluetoothWithChildManager(Fragment fragment, int requestCode) {
		requestBluetoothConnectPermission(fragment.getChildFragmentManager(),
				null,
				() -> launchEnableIntentFromFragment(fragment, requestCode));
	}

	/**
	 * Same as the fragment variant, but the helper is attached to the activity's support manager
	 * and the result goes to the activity.
	 */
	public static void enableBluetoothWithSupportManager(FragmentActivity activity, int requestCode) {
		requestBluetoothConnectPermission(activity.getSupportFragmentManager(),
				null,
				() -> launchEnableIntentFromActivity(activity, requestCode));
	}


	/**
	 * 检查父Fragment对应的activity的 蓝牙权限
	 *
	 * @param fragmentManager fragmentManager
	 * @param permissionTip   自定义提示语,为null,则使用系统提供的
	 * @param callback           回调
	 */
	public static void requestBluetoothPermissions(FragmentManager fragmentManager, @Nullable String message, @Nullable String permissionTip, PermissionCallback callback) {
		// Requests the whole Bluetooth group. permissionTip becomes the builder message, so a null
		// value lets EasyPermissionHelp fill it from getDeniedDescription.
		new EasyPermissionHelp.Builder(Permission.BLUETOOTH_GROUP, permissionTip)
				.setCallback(callback)
				.show(fragmentManager);
	}

	/**
	 * 检查蓝牙连接权限
	 *
	 * @param fragmentManager fragmentManager
	 * @param permissionTip   自定义提示语,为null,则使用系统提供的
	 * @param callback           回调
	 */
	public static void requestBluetoothConnectPermission(FragmentManager fragmentManager, @Nullable String permissionTip, PermissionCallback callback) {
		// Only the connect permission is requested; the tip follows the same null rule as the
		// group request.
		new EasyPermissionHelp.Builder(Permission.BLUETOOTH_CONNECT, permissionTip)
				.setCallback(callback)
				.show(fragmentManager);
	}

	/**
	 * 检查蓝牙扫描权限
	 *
	 * @param fragmentManager fragmentManager
	 * @param message         安卓12以下使用的自定义提示语
	 * @param permissionTip   安卓12及以上使用的自定义提示语,为null,则使用系统提供的
	 * @param callback           回调
	 */
	public static void requestBluetoothScanPermission(FragmentManager fragmentManager, @Nullable String message, @Nullable String permissionTip, PermissionCallback callback) {
		// S is API level 31. From there on, permissionTip replaces message; below it, message is
		// used unchanged. For example, on API 30 with message "A" and tip "B", the builder gets
		// "A".
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			message = permissionTip;
		}

		new EasyPermissionHelp.Builder(Permission.BLUETOOTH_SCAN, message)
				.setCallback(callback)
				.show(fragmentManager);
	}
}
