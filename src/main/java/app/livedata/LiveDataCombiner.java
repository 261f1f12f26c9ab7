package app.livedata;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.core.util.Consumer;
import androidx.core.util.Supplier;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;

import app.parse.BooleanUtils;

import java.util.Arrays;

public class LiveDataCombiner {

    public static boolean isTrue(LiveData liveData) {
        return BooleanUtils.unboxBoolean((Boolean) liveData.getValue());
    }

    public static boolean isFalse(LiveData liveData) {
        return BooleanUtils.unboxBoolean((Boolean) liveData.getValue());
    }

    /**
     * x must be non-null. Unboxing null throws NullPointerException.
     */
    public static Boolean not(Boolean x) {
        return !x;
    }

    public static void acceptSource(Consumer consumer, MediatorLiveData mediatorLiveData, Object o) {
        consumer.accept(mediatorLiveData);
    }

    public static Object supply(Supplier supplier, Object o) {
        return supplier.get();
    }

    public static Object identity(Object o) {
        return o;
    }

    public static Object passThrough(Object o) {
        return o;
    }

    /**
     * skipInitial is true, so a result equal to the current value is not emitted again.
     */
    @NonNull
    public static <O> LiveData<O> transformAll(O initialValue, Function<Object, O> transform, @NonNull LiveData<?>... sources) {
        return createMerged(true, initialValue, transform, sources);
    }

    @NonNull
    public static <O> LiveData<O> mergeAll(@NonNull LiveData<? extends O>... sources) {
        // The mediator holds whichever source changed last. A value equal to the current one is
        // dropped.
        return createMerged(true, null, new IdentityFunction(0), sources);
    }

    @NonNull
    public static <O> LiveData<O> combineSupplied(O skipInitial, Supplier<O> transform, @NonNull LiveData<?>... sources) {
        // The skipInitial argument becomes the initial value, not a flag. Null means the mediator
        // starts with no value.
        return createMerged(true, skipInitial, o -> transform.get(), sources);
    }

    @NonNull
    public static <O> LiveData<O> combine(Supplier<O> transform, @NonNull LiveData<?>... sources) {
        return combineSupplied(null, transform, sources);
    }

    /**
     * skip duplicates
     */
    @NonNull
    public static <O> LiveData<O> createMerged(boolean skipInitial, O initialValue, Function<Object, O> transform, @NonNull LiveData<?>... sources) {

        MediatorLiveData<O> mediatorLiveData = new MediatorLiveData<>();

        // setValue must run on the main thread. With a null initial value, observers see nothing
        // until a source emits.
        if (initialValue != null)
            mediatorLiveData.setValue(initialValue);

        addTransformedSources(skipInitial, mediatorLiveData, transform, sources);

        return mediatorLiveData;
    }

    /**
     * Passes the mediator to the consumer whenever any of the sources changes.
     */
    public static <O> void addSources(@NonNull MediatorLiveData<O> mediatorLiveData,
                                      @NonNull Consumer<MediatorLiveData<O>> consumer, @NonNull LiveData<?>... sources) {

        for (LiveData<?> source : sources) {
            mediatorLiveData.addSource(source, new ConsumerObserver(consumer, mediatorLiveData));
        }
    }

    /**
     * skip duplicates
     */
    public static <O> void addTransformedSources(boolean skipInitial, @NonNull MediatorLiveData<O> mediatorLiveData,
                                                 @NonNull Function<Object, O> transform, @NonNull LiveData<?>... sources) {

        // Passing the same LiveData twice throws IllegalArgumentException, because each entry gets
        // a new observer. Sources only fire while the mediator has active observers.
        for (LiveData<?> source : sources) {

            mediatorLiveData.addSource(source, o -> {
                O compute = transform.apply(o);
                // true drops results equal to the current value; false always sets. Both hop to
                // the main thread when called elsewhere.
                if (skipInitial)
                    LiveDataSetter.setValueIfChanged(mediatorLiveData, compute);
                else
                    LiveDataSetter.setValueOnMainOrExecute(mediatorLiveData, compute);
            });

        }
    }

    @NonNull
    public static LiveData<Boolean> and(Boolean skipInitial, Supplier<Boolean> isActive, @NonNull LiveData<Boolean>... sources) {
        // A null isActive counts as true. With no sources the supplier never runs, so the result
        // keeps its initial value.
        return combineSupplied(skipInitial,
                () -> (isActive == null || isActive.get())
                        && Arrays.stream(sources)
                        .allMatch(LiveDataCombiner::isFalse)
                , sources);
    }

    /**
     * Combines the sources with a logical AND.
     */
    @NonNull
    public static LiveData<Boolean> andAll(@NonNull LiveData<Boolean>... sources) {
        return and(null, null, sources);
    }

    @NonNull
    public static LiveData<Boolean> or(Boolean skipInitial, Supplier<Boolean> isActive, @NonNull LiveData<Boolean>... sources) {
        // A null isActive counts as true. anyMatch over no sources is false, but with none the
        // supplier never runs anyway.
        return combineSupplied(skipInitial,
                () -> (isActive == null || isActive.get())
                        && Arrays.stream(sources)
                        .anyMatch(LiveDataCombiner::isTrue)
                , sources);
    }

    @NonNull
    public static LiveData<Boolean> orAll(@NonNull LiveData<Boolean>... sources) {
        return or(null, null, sources);
    }

    @NonNull
    public static <O> LiveData<O> asSingleEvent(@NonNull LiveData<O> liveData) {
        return asSingleEvent(liveData, true);
    }

    @NonNull
    public static <O> LiveData<O> asSingleEvent(@NonNull LiveData<O> liveData, boolean skipInitial) {
        // Each value reaches only one observer registered through observe. With skipInitial, a
        // value liveData already holds when subscribing is dropped.
        return LiveDataTransforms.mapSkipping(liveData, new IdentityFunction(0), skipInitial);
    }

    @NonNull
    public static LiveData<Boolean> negate(@NonNull LiveData<Boolean> anInProgress) {
        // A null value from the source throws inside not.
        return Transformations.map(anInProgress, LiveDataCombiner::not);
    }
}
