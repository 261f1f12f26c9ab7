/*
 * Orders objects by their own compareTo after casting both to Comparable, so other types throw
 * ClassCastException.
 */
package app.autodispose;

import java.util.Comparator;

public final class NaturalComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ((Comparable) a).compareTo((Comparable) b);
    }
}
