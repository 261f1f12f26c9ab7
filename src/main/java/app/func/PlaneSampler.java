/*
 * A single step function whose checked exception type the caller picks through TException.
 */
package app.func;

/**
 * The step that {@link Repeater#applyRepeatedly} runs on each input; it may throw.
 */
public interface PlaneSampler<TInput, TResult, TException extends Throwable> {
    TResult apply(TInput input) throws TException;
}
