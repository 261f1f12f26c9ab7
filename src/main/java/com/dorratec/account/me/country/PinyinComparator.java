/*
 * Orders countries by session string, putting "#" sessions after all others and equal to each
 * other.
 */
package com.dorratec.account.me.country;

import java.util.Comparator;

public class PinyinComparator implements Comparator<CountryInfo> {

    /**
     * Two sessions other than "#" compare lexicographically, e.g. "A" before "B".
     */
    public int compare(CountryInfo o1, CountryInfo o2) {
        if (o1.getSession().equals("#") && o2.getSession().equals("#")) {
            return 0;
        } else if (o2.getSession().equals("#")) {
            return -1;
        } else if (o1.getSession().equals("#")) {
            return 1;
        } else {
            return o1.getSession().compareTo(o2.getSession());
        }
    }

}
