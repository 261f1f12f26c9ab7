/*
 * Holds one expected value and tests other values for equality against it.
 */
package app.autodispose;

import function.r_2;

public final class EqualsPredicate implements r_2 {
    public final Object expected;

    public EqualsPredicate(Object expected) {
        this.expected = expected;
    }

    @Override
    public final boolean test(Object value) {
        // Calls equals on the tested value, so a null value throws NullPointerException.
        return value.equals(expected);
    }
}
