/*
 * A two-argument function that ignores its first argument and returns the second unchanged.
 */
package app.remote;

import function.ThrowingBiFunction;

public final class SecondArgumentSelector implements ThrowingBiFunction {

    @Override
    public final Object apply(Object left, Object right) {
        return right;
    }
}
