/*
 * Robolectric tests of ConfirmDialog built through its Builder with a title and with cancel and
 * confirm listeners. The fired field records which listener ran, and the bound views are read back
 * through data binding.
 */
package com.dorratec.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.databinding.ConfirmDialogBinding;

@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogTest {
    /**
     * Holds 0 until a listener runs, then 1 for confirm or 2 for cancel.
     */
    private final int[] fired = {0};

    private ConfirmDialogBinding showClearCacheDialog() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ConfirmDialog dialog = new ConfirmDialog.Builder(activity, 0)
                .setTitle("Clear the cache?")
                .setCancelButton(d -> fired[0] = 2)
                .setConfirmButton(d -> fired[0] = 1)
                .show(activity.getSupportFragmentManager());
        // Showing commits the fragment asynchronously, so idling is needed to create its view
        // before requireView and the binding can be used.
        shadowOf(Looper.getMainLooper()).idle();
        return DataBindingUtil.getBinding(dialog.requireView());
    }

    @Test
    public void confirmButtonRunsTheConfirmListenerAndCloses() {
        ConfirmDialogBinding binding = showClearCacheDialog();
        assertEquals("Clear the cache?", binding.titleText.getText().toString());
        // No confirm text is set, so the button shows its default Confirm label.
        assertEquals("Confirm", binding.positiveButton.getText().toString());
        binding.positiveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, fired[0]);
        // The dialog closes after confirming, so its root is no longer attached to a window.
        assertFalse(binding.getRoot().isAttachedToWindow());
    }

    @Test
    public void cancelButtonRunsTheCancelListener() {
        ConfirmDialogBinding binding = showClearCacheDialog();
        assertEquals(View.VISIBLE, binding.negativeButton.getVisibility());
        assertEquals("Cancel", binding.negativeButton.getText().toString());
        binding.negativeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, fired[0]);
    }
}
