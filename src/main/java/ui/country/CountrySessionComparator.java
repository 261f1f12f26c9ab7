/*
 * Orders CountryInfo by session string and puts "#" after other sessions; every session must be
 * non-null.
 */
package ui.country;

import com.dorratec.accountcoreui.country.CountryInfo;

import java.util.Comparator;

public class CountrySessionComparator implements Comparator<CountryInfo> {
    @Override
    public int compare(CountryInfo o1, CountryInfo o2) {
        if (o2.getSession().equals("#"))
            return -1;
        else if (o1.getSession().equals("#"))
            return 1;
        else
            return o1.getSession().compareTo(o2.getSession());
    }
}
