/*
 * mapEvent wraps a source LiveData in a MediatorSingleLiveEvent that sets the mapped value on each
 * source change. The two-argument form keeps a value the source already holds.
 */
package com.dorratec.common.livedata;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

/**
 * Maps a LiveData to a single-event one: each mapped value reaches its observer once.
 */
public final class EventTransformations {

    private EventTransformations() {
    }

    public static <X, Y> MediatorSingleLiveEvent<Y> mapEvent(LiveData<X> source, Function<X, Y> mapFunction) {
        return mapEvent(source, mapFunction, false);
    }

    /**
     * With {@code abandonPreValueIfExist}, a value the source already holds is not passed on.
     */
    public static <X, Y> MediatorSingleLiveEvent<Y> mapEvent(LiveData<X> source, Function<X, Y> mapFunction,
                                                          boolean abandonPreValueIfExist) {
        MediatorSingleLiveEvent<Y> result = new MediatorSingleLiveEvent<>();
        // Example: the source holds 5 and the map doubles. With the flag false, the result gets
        // 10. With it true, 5 is skipped and a later 6 gives 12.
        result.addSource(source, x -> result.setValue(mapFunction.apply(x)), abandonPreValueIfExist);
        return result;
    }
}
