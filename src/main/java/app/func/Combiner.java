/*
 * Derives the next input from the previous input and its result; returning null ends Repeater's
 * loop.
 */
package app.func;

import androidx.annotation.Nullable;

public interface Combiner<TInput, TResult> {
    @Nullable
    TInput combine(final TInput previousInput, final TResult previousResult);
}
