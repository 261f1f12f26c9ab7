package app.rx;

import a9.j_2;
import a9.p_2;

import ib.c;

public final class FlowableSchedulerTransformer implements p_2 {

    public FlowableSchedulerTransformer() {
    }

    /**
     * Delegates to RxSchedulers.flowableSchedulers so the scheduler pair is defined once.
     */
    @Override
    public c d(j_2 upstream) {
        return RxSchedulers.flowableSchedulers(upstream);
    }

    public FlowableSchedulerTransformer(int value) {
    }
}
