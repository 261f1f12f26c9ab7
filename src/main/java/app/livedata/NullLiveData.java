package app.livedata;

import androidx.lifecycle.LiveData;

public class NullLiveData extends LiveData {

    public NullLiveData() {
        // postValue can run on any thread. Observers then get one null instead of no value at all.
        postValue(null);
    }

    public static <T> LiveData<T> empty() {
        return new NullLiveData();
    }
}
