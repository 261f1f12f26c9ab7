/*
 * Accepts strictly positive ints; MessageInfo uses it to require that all ids are above zero.
 */
package com.dorratec.accountcore.data;

import java.util.function.IntPredicate;

public final class PositiveIntPredicate implements IntPredicate {

    @Override
    public boolean test(int value) {
        return  value > 0;
    }
}
