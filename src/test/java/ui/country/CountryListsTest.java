/*
 * Loads the grouped country list from the app's resources and checks its shape: header rows in
 * ascending order of session, each followed only by countries of that session, plus the fields of
 * the China entry.
 */
package ui.country;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorratec.accountcoreui.country.CountryInfo;
import com.dorratec.common.ContextProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CountryListsTest {

    /** Countries grouped under their initials, each group after its header, in letter order. */
    @Test
    public void countriesAreGroupedByInitial() {
        ContextProvider.init(RuntimeEnvironment.getApplication());
        List<CountryInfo> list = CountryLists.loadGroupedCountries(RuntimeEnvironment.getApplication().getResources());
        String session = null;
        for (CountryInfo info : list) {
            // Type 16 rows are taken as headers, and each needs a session strictly greater than
            // the previous header's. Any other row must match the last header's session, so a
            // country listed before the first header fails against null.
            if (info.getType() == 16) {
                assertTrue(session == null || session.compareTo(info.getSession()) < 0);
                session = info.getSession();
            } else {
                assertEquals(session, info.getSession());
            }
        }
        // get() throws NoSuchElementException when no CN entry exists, which fails the test.
        CountryInfo china = list.stream().filter(c -> "CN".equals(c.getCountry())).findFirst().get();
        assertEquals("86", china.getCountryCode());
        assertEquals("China", china.getCountryName());
        assertEquals("C", china.getSession());
    }
}
