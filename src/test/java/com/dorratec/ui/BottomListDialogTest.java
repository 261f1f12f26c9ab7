package com.dorratec.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.databinding.BottomListDialogBinding;

@RunWith(RobolectricTestRunner.class)
public class BottomListDialogTest {

    private BottomListDialog show(int[] clicked) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BottomListDialog dialog = BottomListDialog.newInstance(false);
        dialog.items = Arrays.asList(new ItemInfo("Take photo", Color.BLACK), new ItemInfo("Choose photo", Color.BLACK));
        dialog.onItemClickListener = which -> clicked[0] = which;
        dialog.show(activity.getSupportFragmentManager(), BottomListDialog.class.getName());
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void rowClickReportsItsIndexAndCloses() {
        int[] clicked = {-1};
        BottomListDialog dialog = show(clicked);
        BottomListDialogBinding binding = DataBindingUtil.getBinding(dialog.requireView());
        assertEquals(2, binding.list.getChildCount());
        assertEquals("Choose photo", ((TextView) binding.list.getChildAt(1)).getText().toString());

        binding.list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, clicked[0]);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void cancelButtonClosesWithoutChoice() {
        int[] clicked = {-1};
        BottomListDialog dialog = show(clicked);
        BottomListDialogBinding binding = DataBindingUtil.getBinding(dialog.requireView());
        assertTrue(binding.cancelButton.hasOnClickListeners());
        binding.cancelButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-1, clicked[0]);
        assertFalse(dialog.isAdded());
    }
}
