package app.livedata;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public class LiveDataTransforms {
    /**
     * Creates a new {@link LiveData} object and adds a {@code source} to it. The {@code function} passed in here will be called
     * when this new LiveData has at least one active observer and a modification occurs on the source property
     * If there are no observers on the returned LiveData, the {@code function} will not be called
     * until observers are attached.
     *
     * @param input    the property to observe
     * @param mapFunction the function to call
     * @param <X> the type that the property returns
     * @param <Y> the type that the function returns and the livedata contains
     * @return {@link SingleEventMediatorLiveData}
     */
    @MainThread
    public static <X, Y> SingleEventMediatorLiveData<Y> map(@NonNull LiveData<X> input,
                                                            @NonNull final Function<X, Y> mapFunction) {
        // The result is a SingleEventMediatorLiveData. Each mapped value reaches only one observer
        // registered via observe, and setValue needs the main thread.
        final SingleEventMediatorLiveData<Y> result = new SingleEventMediatorLiveData<>();
        result.addSource(input, new Observer<X>() {
            @Override
            public void onChanged(@Nullable X x) {
                result.setValue(mapFunction.apply(x));
            }
        });

        return result;
    }

    /**
     * Creates a new {@link LiveData} object and adds a {@code source} to it. The {@code function}
     * passed in here will be called when this new LiveData has at least one active
     * observer and a modification occurs on the source property. If there are no
     * observers on the returned LiveData, the {@code function} will not be called
     * until observers are attached.
     *
     * @param input    the property to observe
     * @param mapFunction the function to call
     * @param skipFirstValueIfPresent whether to skip the first update if the source already holds a value
     * @param <X> the type that the property returns
     * @param <Y> the type that the function returns and the livedata contains
     * @return {@link SingleEventMediatorLiveData}
     */
    @MainThread
    public static <X, Y> SingleEventMediatorLiveData<Y> mapSkipping(@NonNull LiveData<X> input,
                                                                    @NonNull final Function<X, Y> mapFunction, boolean skipFirstValueIfPresent) {

        final SingleEventMediatorLiveData<Y> outputMediatorLiveData = new SingleEventMediatorLiveData<>();

        // Whether to skip is fixed now, from input's current value. LiveData replays that value on
        // first activation, and only that replay is dropped.
        outputMediatorLiveData.addSourceSkippingInitial(input, new Observer<X>() {
            @Override
            public void onChanged(@Nullable X x) {
                outputMediatorLiveData.setValue(mapFunction.apply(x));
            }

        }, skipFirstValueIfPresent);

        return outputMediatorLiveData;
    }

    /**
     * Creates a new {@link LiveData} object and adds a {@code source} to it. Each {@link LiveData}
     * returned by the {@code function} replaces the previous one as the source of the returned livedata.
     * <p>
     * If there are no observers on the returned LiveData, the {@code function} will not be called
     * until observers are attached.
     *
     * @param input    the property to observe
     * @param mapFunction the function to call
     * @param <X> the type that the property returns
     * @param <Y> the type that the function returns and the livedata contains
     * @return {@link SingleEventMediatorLiveData}
     */
    @MainThread
    public static <X, Y> SingleEventMediatorLiveData<Y> switchMap(@NonNull LiveData<X> input,
                                                                  @NonNull final Function<X, LiveData<Y>> mapFunction) {
        final SingleEventMediatorLiveData<Y> result = new SingleEventMediatorLiveData<>();

        result.addSource(input, new Observer<X>() {
            LiveData<Y> mSource;

            @Override
            public void onChanged(@Nullable X x) {
                LiveData<Y> newLiveData = mapFunction.apply(x);

                // This compares identity. Returning the same instance keeps the existing
                // subscription, while an equal but distinct instance resubscribes.
                if (mSource != newLiveData) {

                    if (mSource != null) {
                        // The old source is removed first, so it stops feeding result before the
                        // new one is attached.
                        result.removeSource(mSource);
                    }

                    mSource = newLiveData;

                    // A null mapping leaves result with no inner source. It keeps its last value
                    // until a non-null LiveData is returned.
                    if (mSource != null) {
                        // While result is active, adding a source delivers that source's current
                        // value straight away.
                        result.addSource(mSource, new Observer<Y>() {
                            @Override
                            public void onChanged(@Nullable Y y) {
                                result.setValue(y);
                            }
                        });
                    }
                }
            }
        });

        return result;
    }

    /**
     * Creates a new {@link LiveData} object and adds a {@code source} to it. Each {@link LiveData}
     * returned by the {@code function} replaces the previous one as the source of the returned livedata.
     * If there are no observers on the returned LiveData, the {@code function} will not be called
     * until observers are attached.
     *
     * @param input    the property to observe
     * @param mapFunction the function to call
     * @param skipFirstValueIfPresent whether to skip the first update if the source already holds a value
     * @param <X>         the type that the property returns
     * @param <Y>         the type that the function returns and the livedata contains
     * @return {@link SingleEventMediatorLiveData}
     */
    @MainThread
    public static <X, Y> SingleEventMediatorLiveData<Y> switchMapSkipping(@NonNull LiveData<X> input,
                                                                          @NonNull final Function<X, LiveData<Y>> mapFunction, boolean skipFirstValueIfPresent) {
        final SingleEventMediatorLiveData<Y> result = new SingleEventMediatorLiveData<>();

        // Only the outer input's first value can be skipped. Inner sources always deliver their
        // current value when attached.
        result.addSourceSkippingInitial(input, new Observer<X>() {
            LiveData<Y> mSource;

            @Override
            public void onChanged(@Nullable X x) {
                LiveData<Y> newLiveData = mapFunction.apply(x);

                if (mSource != newLiveData) {

                    if (mSource != null) {
                        result.removeSource(mSource);
                    }

                    mSource = newLiveData;

                    if (mSource != null) {
                        result.addSource(mSource, new Observer<Y>() {
                            @Override
                            public void onChanged(@Nullable Y y) {
                                result.setValue(y);
                            }
                        });
                    }
                }
            }
        }, skipFirstValueIfPresent);

        return result;
    }
}
