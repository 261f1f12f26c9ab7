/*
 * A two-argument function that ignores its second argument and returns the first unchanged.
 */
package app.remote;

import function.ThrowingBiFunction;

public final class FirstArgumentSelector implements ThrowingBiFunction {

    @Override
    public final Object apply(Object left, Object right) {
        return left;
    }
}
