/*
 * Raw FlowableTransformer that moves subscription to the io scheduler and emissions to the Android
 * main thread through RxSchedulers, which builds it with the int constructor.
 */
package app.rx;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

import org.reactivestreams.Publisher;

public final class FlowableSchedulerTransformer implements FlowableTransformer {

    public FlowableSchedulerTransformer() {
    }

    @Override
    public Publisher apply(Flowable upstream) {
        return RxSchedulers.flowableSchedulers(upstream);
    }

    public FlowableSchedulerTransformer(int value) {
    }
}
