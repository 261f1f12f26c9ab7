/*
 * Calls a sampler repeatedly, letting a combiner derive each next input from the last input and
 * result, and returns the final result.
 */
package app.func;

public final class Repeater {

    public static <TInput, TResult, TException extends Throwable> TResult applyRepeatedly(
        int countHint,
        final TInput initialValue,
        final PlaneSampler<TInput, TResult, TException> sampler,
        final Combiner<TInput, TResult> combiner
    ) throws TException {
        // A hint below 1 still samples once. Otherwise, for example, a hint of 3 samples at most
        // three times, stopping early once the combiner returns null; the combiner also runs after
        // the last sample.
        if (countHint < 1) {
            return sampler.apply(initialValue);
        }
        TInput input = initialValue;
        TResult result;
        do {
            result = sampler.apply(input);
            input = combiner.combine(input, result);
        } while (input != null && --countHint >= 1);
        return result;
    }
}
