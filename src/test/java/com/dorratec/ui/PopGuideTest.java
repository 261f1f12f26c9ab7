/*
 * Robolectric test of PopGuide. A builder anchored to an activity's content view shows a text
 * bubble in a popup window, and update applies a changed arrow position to that same window. The
 * window's views are read through data binding.
 */
package com.dorratec.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.databinding.PopGuideLayoutBinding;

@RunWith(RobolectricTestRunner.class)
public class PopGuideTest {

    @Test
    public void showsTextBubbleWithArrowOnTheAskedSide() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout anchor = new FrameLayout(activity);
        activity.setContentView(anchor);
        PopGuide.Builder builder = new PopGuide.Builder()
                .withAnchor(anchor)
                .withText("Swipe to zoom")
                .withGravity(Gravity.CENTER)
                .withArrowPosition(PopGuideConfig.POSITION_TOP)
                .show();
        // Advances the main looper by 100 ms so the posted show work has run before the window is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertTrue(builder.window.isShowing());
        PopGuideLayoutBinding binding = DataBindingUtil.getBinding(builder.window.getContentView());
        // The text is placed as the first child of the content layout.
        assertEquals("Swipe to zoom", ((TextView) binding.contentLayout.getChildAt(0)).getText().toString());
        assertEquals(View.VISIBLE, binding.arrowTop.getVisibility());
        assertEquals(View.GONE, binding.arrowBottom.getVisibility());

        // update reuses the window and its binding, so the same binding object shows the two
        // arrows swap.
        builder.withArrowPosition(PopGuideConfig.POSITION_BOTTOM).update();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.GONE, binding.arrowTop.getVisibility());
        assertEquals(View.VISIBLE, binding.arrowBottom.getVisibility());
        builder.dismiss();
    }
}
