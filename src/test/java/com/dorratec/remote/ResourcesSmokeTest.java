package com.dorratec.remote;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourcesSmokeTest {
    @Test
    public void readsAppString() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("remote", context.getString(R.string.app_name));
        assertEquals(0x7f140011, androidx.cardview.R.style.Base_CardView);
        context.getTheme().applyStyle(androidx.appcompat.R.style.Theme_AppCompat_Light, true);
    }
}
