/*
 * Raw SingleTransformer that subscribes on the io scheduler and delivers on the Android main
 * thread through RxSchedulers; built there with the int constructor.
 */
package app.rx;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

public final class SingleSchedulerTransformer implements SingleTransformer {

    public SingleSchedulerTransformer() {
    }

    @Override
    public SingleSource apply(Single upstream) {
        return RxSchedulers.singleSchedulers(upstream);
    }

    public SingleSchedulerTransformer(int value) {
    }
}
