package app.rx;

import a9.i0_2;
import a9.o0_2;
import a9.p0_2;

public final class SingleSchedulerTransformer implements p0_2 {

    public SingleSchedulerTransformer() {
    }

    /**
     * Delegates to RxSchedulers.singleSchedulers so the scheduler pair is defined once.
     */
    @Override
    public o0_2 a(i0_2 upstream) {
        return RxSchedulers.singleSchedulers(upstream);
    }

    public SingleSchedulerTransformer(int value) {
    }
}
