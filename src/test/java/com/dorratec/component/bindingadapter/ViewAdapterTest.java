/*
 * Checks that the bindIsGone binding adapter sets a plain View to GONE for true and back to
 * VISIBLE for false.
 */
package com.dorratec.component.bindingadapter;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewAdapterTest {

    @Test
    public void bindIsGoneHidesWhatIsGone() {
        View view = new View(RuntimeEnvironment.getApplication());
        ViewAdapter.bindIsGone(view, true);
        assertEquals(View.GONE, view.getVisibility());
        // The second call shows that the adapter also restores visibility, rather than only hiding
        // the view.
        ViewAdapter.bindIsGone(view, false);
        assertEquals(View.VISIBLE, view.getVisibility());
    }
}
