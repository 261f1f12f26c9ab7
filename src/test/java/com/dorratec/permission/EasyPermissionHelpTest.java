/*
 * Tests the camera request of EasyPermissionHelp inside a Robolectric FragmentActivity. The helper
 * is shown as a fragment and asks for the permission. The test then hands it a result the way the
 * system would and checks which PermissionCallback method runs. On denial it also checks the
 * DeniedPermissionDialog the helper adds as a child fragment. The events list records callback
 * calls in order. JUnit builds a fresh test instance for every test, so each test starts with an
 * empty list.
 */
package com.dorratec.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dorratec.permission.widget.DeniedPermissionDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.permission.PermissionCallback;

@RunWith(RobolectricTestRunner.class)
public class EasyPermissionHelpTest {
    private final List<String> events = new ArrayList<>();

    /**
     * Shows the helper for CAMERA and idles the main looper so the fragment transaction commits
     * and the request is made. It then finds the helper by FRAGMENT_TAG, so the same instance can
     * be given the result later.
     */
    private EasyPermissionHelp requestCamera(FragmentActivity activity) {
        new EasyPermissionHelp.Builder(Permission.CAMERA).setCallback(new PermissionCallback() {
            @Override
            public void onGranted() {
                events.add("granted");
            }

            @Override
            public void onDenied() {
                events.add("denied");
            }
        }).show(activity.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        return (EasyPermissionHelp) activity.getSupportFragmentManager().findFragmentByTag(EasyPermissionHelp.FRAGMENT_TAG);
    }

    @Test
    public void grantedCameraReachesTheCallback() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EasyPermissionHelp helper = requestCamera(activity);
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // The request alone runs no callback; only the result handed in below decides which one
        // runs.
        assertTrue(events.isEmpty());

        // The app's permission state is set to granted as well, so it agrees with the result
        // passed to the helper.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        helper.onRequestPermissionsResult(EasyPermissionHelp.REQUEST_CODE,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(List.of("granted"), events);
    }

    @Test
    public void deniedCameraOffersTheSettings() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EasyPermissionHelp helper = requestCamera(activity);
        helper.onRequestPermissionsResult(EasyPermissionHelp.REQUEST_CODE,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        // The dialog is added by a fragment transaction, so the looper must run before the dialog
        // can be found.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("denied"), events);
        // The dialog lives in the helper's child fragment manager, tagged with its simple class
        // name.
        DeniedPermissionDialog dialog = (DeniedPermissionDialog) helper.getChildFragmentManager()
                .findFragmentByTag(DeniedPermissionDialog.class.getSimpleName());
        assertNotNull(dialog);
        assertEquals("Camera permission denied", dialog.titleView.getText().toString());
        assertEquals("Settings", ((TextView) dialog.positiveButton).getText().toString());
    }

    @Test
    public void deniedDialogKeepsItsTextsWhenTheScreenTurns() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        EasyPermissionHelp helper = requestCamera(controller.get());
        helper.onRequestPermissionsResult(EasyPermissionHelp.REQUEST_CODE,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        // recreate tears down the activity and builds a new one with its fragments restored. The
        // helper reference held from before is therefore stale and is looked up again by tag.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        helper = (EasyPermissionHelp) controller.get().getSupportFragmentManager().findFragmentByTag(EasyPermissionHelp.FRAGMENT_TAG);
        DeniedPermissionDialog dialog = (DeniedPermissionDialog) helper.getChildFragmentManager()
                .findFragmentByTag(DeniedPermissionDialog.class.getSimpleName());
        // The restored dialog must still show both texts, not only the first showing of it.
        assertEquals("Camera permission denied", dialog.titleView.getText().toString());
        assertEquals("Settings", ((TextView) dialog.positiveButton).getText().toString());
    }
}
