package com.dorratec.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WaitingDialogTest {

    @Test
    public void showsSpinnerUntilHidden() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WaitingDialog.show(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.pb_loading));
        WaitingDialog.hideDialog();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void uncancelableDialogSurvivesBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WaitingDialog.showDialogUncancel(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        WaitingDialog.dismiss();
        assertFalse(dialog.isShowing());
    }
}
