package app.livedata;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import java.util.function.Consumer;

public final class SourceRemover implements Consumer {
    public final MediatorLiveData mediator;
    public final LiveData source;

    public SourceRemover(MediatorLiveData mediator, LiveData source) {
        this.mediator = mediator;
        this.source = source;
    }

    @Override
    public final void accept(Object value) {
        // The accepted value is ignored. Removing a source the mediator does not hold does
        // nothing.
        this.mediator.removeSource(this.source);
    }
}
