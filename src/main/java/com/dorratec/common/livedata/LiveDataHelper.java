/*
 * Every write is handed on to LiveDataSetter. setChangeValue and updateValue return its boolean,
 * while setValue returns nothing.
 */
package com.dorratec.common.livedata;

import androidx.lifecycle.MutableLiveData;

import app.livedata.LiveDataSetter;

/**
 * LiveData writes under the names the use cases call, from any thread; see {@link LiveDataSetter}.
 */
public final class LiveDataHelper {

    private LiveDataHelper() {
    }

    /** Sets the value only when it differs from the current one. */
    public static <T> boolean setChangeValue(MutableLiveData<T> liveData, T value) {
        return LiveDataSetter.setValueIfChanged(liveData, value);
    }

    /** Sets the value even when it is the same. */
    public static <T> void setValue(MutableLiveData<T> liveData, T value) {
        LiveDataSetter.setValueOnMainOrExecute(liveData, value);
    }

    /**
     * Gives back exactly what LiveDataSetter.update returns, with nothing added here.
     */
    public static <T> boolean updateValue(MutableLiveData<T> liveData, T value) {
        return LiveDataSetter.update(liveData, value);
    }
}
