/*
 * Opens CountryChooseActivity under Robolectric, clicks the first country row in its list and
 * reads back the result the activity set. ContextProvider is initialised with the application
 * before the activity is built.
 */
package com.dorratec.accountcoreui.country;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.common.ContextProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CountryChooseActivityTest {

    /** Tapping a country returns it to the caller; a header row is its letter. */
    @Test
    public void pickedCountryIsReturned() {
        ContextProvider.init(RuntimeEnvironment.getApplication());
        CountryChooseActivity activity = Robolectric.buildActivity(CountryChooseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CountryChooseActivity.class)).setup().visible().get();
        RecyclerView list = activity.binding.countryList;
        // Measuring and laying out the list by hand creates its view holders;
        // findViewHolderForAdapterPosition gives null for a row that is not laid out.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        CountryInfo header = activity.adapter.getItem(0);
        CountryInfo first = activity.adapter.getItem(1);
        // Row 0 is a header row of type 16, and row 1 is the first country.
        assertEquals(16, header.getType());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        // The result is decoded with the request code a caller would get back.
        CountryInfo picked = CountryChooseActivity.getCountryResult(CountryChooseActivity.REQUEST_CODE,
                shadowOf(activity).getResultCode(), result);
        assertEquals(first.getCountryCode(), picked.getCountryCode());
    }
}
