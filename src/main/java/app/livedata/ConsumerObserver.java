package app.livedata;

import androidx.core.util.Consumer;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public final class ConsumerObserver implements Observer {
    public final Consumer consumer;
    public final MediatorLiveData data;

    public ConsumerObserver(Consumer consumer, MediatorLiveData data) {
        this.consumer = consumer;
        this.data = data;
    }

    @Override
    public final void onChanged(Object value) {
        // The changed value is ignored. The whole mediator goes to the consumer, which can read
        // every source.
        this.consumer.accept(this.data);
    }
}
