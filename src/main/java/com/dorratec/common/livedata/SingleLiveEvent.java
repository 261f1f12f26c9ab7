package com.dorratec.common.livedata;

/**
 * A value that reaches its observer once; the view models' name for {@link MediatorSingleLiveEvent}.
 */
public class SingleLiveEvent<T> extends MediatorSingleLiveEvent<T> {
}
